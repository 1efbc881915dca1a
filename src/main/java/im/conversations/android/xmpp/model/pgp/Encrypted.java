/*
 * Memberless Extension subclass; construction supplies Encrypted.class to its parent.
 */
package im.conversations.android.xmpp.model.pgp;

import im.conversations.android.xmpp.model.Extension;

public class Encrypted extends Extension {

  public Encrypted() {
    super(Encrypted.class);
  }
}
