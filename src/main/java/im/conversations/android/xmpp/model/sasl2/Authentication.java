package im.conversations.android.xmpp.model.sasl2;

import im.conversations.android.xmpp.model.Extension;

/**
 * Extension subtype with no fields; construction supplies Authentication.class to the Extension
 * constructor.
 */
public class Authentication extends Extension {

  public Authentication() {
    super(Authentication.class);
  }
}
