/*
 * Plain Extension subtype whose one constructor supplies Auth.class to the parent.
 */
package im.conversations.android.xmpp.model.sasl;

import im.conversations.android.xmpp.model.Extension;

public class Auth extends Extension {

  public Auth() {
    super(Auth.class);
  }
}
