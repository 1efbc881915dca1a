/*
 * Bare Extension subclass whose constructor gives Extension its own class, Retracted.class.
 */
package im.conversations.android.xmpp.model.retraction;

import im.conversations.android.xmpp.model.Extension;

public class Retracted extends Extension {

  public Retracted() {
    super(Retracted.class);
  }
}
