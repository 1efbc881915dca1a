/*
 * Plain Extension subclass; muc.user and register also declare a class named Password.
 */
package im.conversations.android.xmpp.model.muc;

import im.conversations.android.xmpp.model.Extension;

public class Password extends Extension {

  public Password() {
    super(Password.class);
  }
}
