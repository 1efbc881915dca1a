/*
 * Extension subclass adding nothing; the constructor passes PubSubOwner.class to Extension.
 */
package im.conversations.android.xmpp.model.pubsub.owner;

import im.conversations.android.xmpp.model.Extension;

public class PubSubOwner extends Extension {

  public PubSubOwner() {
    super(PubSubOwner.class);
  }
}
