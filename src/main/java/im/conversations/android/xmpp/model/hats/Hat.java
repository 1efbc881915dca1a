/*
 * Element named by the Extensions entry for Hat.
 */
package im.conversations.android.xmpp.model.hats;

import im.conversations.android.xmpp.model.Extension;

public class Hat extends Extension {

  public Hat() {
    super(Hat.class);
  }
}
