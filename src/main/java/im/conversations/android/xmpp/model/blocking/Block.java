/*
 * Passes Block.class so Extension resolves this element's name and namespace.
 */
package im.conversations.android.xmpp.model.blocking;

import im.conversations.android.xmpp.model.Extension;

public class Block extends Extension {

  public Block() {
    super(Block.class);
  }
}
