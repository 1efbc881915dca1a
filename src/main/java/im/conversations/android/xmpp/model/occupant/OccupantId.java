/*
 * Extension subclass adding no members; its constructor gives Extension OccupantId.class.
 */
package im.conversations.android.xmpp.model.occupant;

import im.conversations.android.xmpp.model.Extension;

public class OccupantId extends Extension {

  public OccupantId() {
    super(OccupantId.class);
  }
}
