/*
 * Extension subtype with no state; jingle.grouping also declares a class named Group.
 */
package im.conversations.android.xmpp.model.roster;

import im.conversations.android.xmpp.model.Extension;

public class Group extends Extension {

  public Group() {
    super(Group.class);
  }
}
