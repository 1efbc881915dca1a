/*
 * Bare Extension subclass whose only constructor passes Invite.class to Extension.
 */
package im.conversations.android.xmpp.model.muc.user;

import im.conversations.android.xmpp.model.Extension;

public class Invite extends Extension {

  public Invite() {
    super(Invite.class);
  }
}
