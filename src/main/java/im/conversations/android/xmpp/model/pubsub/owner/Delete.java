/*
 * Plain Extension subtype; same simple name as pubsub.event Delete, so qualify imports.
 */
package im.conversations.android.xmpp.model.pubsub.owner;

import im.conversations.android.xmpp.model.Extension;

public class Delete extends Extension {

  public Delete() {
    super(Delete.class);
  }
}
