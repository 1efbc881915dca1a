/*
 * Memberless Extension subclass; its one constructor hands Configure.class to the parent.
 */
package im.conversations.android.xmpp.model.pubsub.owner;

import im.conversations.android.xmpp.model.Extension;

public class Configure extends Extension {

  public Configure() {
    super(Configure.class);
  }
}
