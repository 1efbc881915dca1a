/*
 * Element model whose tag is the one Extensions maps to Blocklist.
 */
package im.conversations.android.xmpp.model.blocking;

import im.conversations.android.xmpp.model.Extension;

public class Blocklist extends Extension {

  public Blocklist() {
    super(Blocklist.class);
  }
}
