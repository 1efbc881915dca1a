/*
 * Bare Extension subclass whose constructor hands Publish.class to the Extension constructor.
 */
package im.conversations.android.xmpp.model.pubsub;

import im.conversations.android.xmpp.model.Extension;

public class Publish extends Extension {

  public Publish() {
    super(Publish.class);
  }
}
