/*
 * Not the blocking or disco Item, since lookups go by this exact class.
 */
package im.conversations.android.xmpp.model.data;

import im.conversations.android.xmpp.model.Extension;

public class Item extends Extension {

  public Item() {
    super(Item.class);
  }
}
