/*
 * Extension subclass adding nothing; its constructor hands MucOwner.class to the parent.
 */
package im.conversations.android.xmpp.model.muc.owner;

import im.conversations.android.xmpp.model.Extension;

public class MucOwner extends Extension {

  public MucOwner() {
    super(MucOwner.class);
  }
}
