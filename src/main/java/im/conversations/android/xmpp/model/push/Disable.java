/*
 * Bare Extension subtype whose only constructor supplies Disable.class to its parent.
 */
package im.conversations.android.xmpp.model.push;

import im.conversations.android.xmpp.model.Extension;

public class Disable extends Extension {

  public Disable() {
    super(Disable.class);
  }
}
