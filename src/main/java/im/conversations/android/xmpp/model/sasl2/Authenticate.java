package im.conversations.android.xmpp.model.sasl2;

import im.conversations.android.xmpp.model.Extension;

/**
 * Plain Extension subclass whose only constructor passes Authenticate.class to Extension.
 */
public class Authenticate extends Extension {

  public Authenticate() {
    super(Authenticate.class);
  }
}
