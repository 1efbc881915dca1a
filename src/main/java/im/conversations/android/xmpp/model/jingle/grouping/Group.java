/*
 * Memberless Extension subtype; shares its simple name with roster Group, so check imports.
 */
package im.conversations.android.xmpp.model.jingle.grouping;

import im.conversations.android.xmpp.model.Extension;

public class Group extends Extension {

  public Group() {
    super(Group.class);
  }
}
