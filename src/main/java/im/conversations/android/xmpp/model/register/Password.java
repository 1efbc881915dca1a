/*
 * Plain Extension subtype; Password also exists in the muc and muc.user packages.
 */
package im.conversations.android.xmpp.model.register;

import im.conversations.android.xmpp.model.Extension;

public class Password extends Extension {

  public Password() {
    super(Password.class);
  }
}
