/*
 * Memberless Extension subclass; the constructor supplies Fin.class to its parent.
 */
package im.conversations.android.xmpp.model.mam;

import im.conversations.android.xmpp.model.Extension;

public class Fin extends Extension {

  public Fin() {
    super(Fin.class);
  }
}
