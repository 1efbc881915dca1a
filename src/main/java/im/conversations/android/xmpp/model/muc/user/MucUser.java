/*
 * Memberless Extension subclass; the constructor supplies MucUser.class to its parent.
 */
package im.conversations.android.xmpp.model.muc.user;

import im.conversations.android.xmpp.model.Extension;

public class MucUser extends Extension {

  public MucUser() {
    super(MucUser.class);
  }
}
