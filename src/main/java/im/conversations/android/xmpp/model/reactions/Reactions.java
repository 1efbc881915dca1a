/*
 * Extension subtype adding no state; its constructor supplies Reactions.class upward.
 */
package im.conversations.android.xmpp.model.reactions;

import im.conversations.android.xmpp.model.Extension;

public class Reactions extends Extension {

  public Reactions() {
    super(Reactions.class);
  }
}
