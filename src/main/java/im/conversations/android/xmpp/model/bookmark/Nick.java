/*
 * Element named by the Extensions entry for this Nick, not bookmark2's.
 */
package im.conversations.android.xmpp.model.bookmark;

import im.conversations.android.xmpp.model.Extension;

public class Nick extends Extension {

  public Nick() {
    super(Nick.class);
  }
}
