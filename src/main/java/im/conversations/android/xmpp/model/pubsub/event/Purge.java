/*
 * Bare Extension subclass; shares the simple name Purge with the offline package.
 */
package im.conversations.android.xmpp.model.pubsub.event;

import im.conversations.android.xmpp.model.Extension;

public class Purge extends Extension {

  public Purge() {
    super(Purge.class);
  }
}
