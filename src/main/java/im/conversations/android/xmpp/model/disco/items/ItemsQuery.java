/*
 * Public no-arg constructor lets ExtensionFactory create this element by reflection.
 */
package im.conversations.android.xmpp.model.disco.items;

import im.conversations.android.xmpp.model.Extension;

public class ItemsQuery extends Extension {

  public ItemsQuery() {
    super(ItemsQuery.class);
  }
}
