/*
 * Extension subclass whose single constructor supplies MucAdmin.class to the Extension
 * constructor.
 */
package im.conversations.android.xmpp.model.muc.admin;

import im.conversations.android.xmpp.model.Extension;

public class MucAdmin extends Extension {

  public MucAdmin() {
    super(MucAdmin.class);
  }
}
