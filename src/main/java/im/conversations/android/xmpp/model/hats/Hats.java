/*
 * Passes Hats.class so Extension reads the mapped name and namespace.
 */
package im.conversations.android.xmpp.model.hats;

import im.conversations.android.xmpp.model.Extension;

public class Hats extends Extension {

  public Hats() {
    super(Hats.class);
  }
}
