/*
 * Element model whose name and namespace come from Extensions' entry for Storage.
 */
package im.conversations.android.xmpp.model.bookmark;

import im.conversations.android.xmpp.model.Extension;

public class Storage extends Extension {

  public Storage() {
    super(Storage.class);
  }
}
