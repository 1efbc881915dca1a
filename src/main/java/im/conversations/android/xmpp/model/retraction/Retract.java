/*
 * Extension subtype; Retract is also declared in jmi, pubsub and pubsub.event.
 */
package im.conversations.android.xmpp.model.retraction;

import im.conversations.android.xmpp.model.Extension;

public class Retract extends Extension {

  public Retract() {
    super(Retract.class);
  }
}
