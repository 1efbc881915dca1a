/*
 * Plain Extension subtype adding nothing beyond passing Propose.class to Extension.
 */
package im.conversations.android.xmpp.model.jmi;

import im.conversations.android.xmpp.model.Extension;

public class Propose extends Extension {

  public Propose() {
    super(Propose.class);
  }
}
