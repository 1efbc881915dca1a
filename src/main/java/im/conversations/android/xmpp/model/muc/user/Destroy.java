/*
 * Plain Extension subtype; shares the simple name Destroy with the muc.owner class.
 */
package im.conversations.android.xmpp.model.muc.user;

import im.conversations.android.xmpp.model.Extension;

public class Destroy extends Extension {

  public Destroy() {
    super(Destroy.class);
  }
}
