package im.conversations.android.xmpp.model.sasl2;

import im.conversations.android.xmpp.model.Extension;

/**
 * Extension subtype whose only constructor passes Software.class to the Extension constructor.
 */
public class Software extends Extension {

  public Software() {
    super(Software.class);
  }
}
