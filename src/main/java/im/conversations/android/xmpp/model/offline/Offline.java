/*
 * Memberless Extension subtype whose one constructor supplies Offline.class to the parent.
 */
package im.conversations.android.xmpp.model.offline;

import im.conversations.android.xmpp.model.Extension;

public class Offline extends Extension {

  public Offline() {
    super(Offline.class);
  }
}
