/*
 * Plain Extension subtype adding nothing beyond passing Signed.class to Extension.
 */
package im.conversations.android.xmpp.model.pgp;

import im.conversations.android.xmpp.model.Extension;

public class Signed extends Extension {

  public Signed() {
    super(Signed.class);
  }
}
