/*
 * Memberless Extension subclass; pubsub.event, jmi and retraction also declare Retract.
 */
package im.conversations.android.xmpp.model.pubsub;

import im.conversations.android.xmpp.model.Extension;

public class Retract extends Extension {

  public Retract() {
    super(Retract.class);
  }
}
