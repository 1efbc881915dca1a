/*
 * Plain Extension subclass; pubsub.event also declares a Purge, so qualify imports.
 */
package im.conversations.android.xmpp.model.offline;

import im.conversations.android.xmpp.model.Extension;

public class Purge extends Extension {

  public Purge() {
    super(Purge.class);
  }
}
