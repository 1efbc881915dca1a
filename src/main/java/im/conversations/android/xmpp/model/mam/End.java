/*
 * Extension subtype with a single no-argument constructor giving Extension End.class.
 */
package im.conversations.android.xmpp.model.mam;

import im.conversations.android.xmpp.model.Extension;

public class End extends Extension {

  public End() {
    super(End.class);
  }
}
