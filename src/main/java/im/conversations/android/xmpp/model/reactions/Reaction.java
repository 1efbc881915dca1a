/*
 * Plain Extension subclass whose single constructor gives Extension Reaction.class.
 */
package im.conversations.android.xmpp.model.reactions;

import im.conversations.android.xmpp.model.Extension;

public class Reaction extends Extension {

  public Reaction() {
    super(Reaction.class);
  }
}
