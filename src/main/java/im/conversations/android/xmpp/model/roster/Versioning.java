/*
 * Bare Extension subtype; its one constructor supplies Versioning.class to Extension.
 */
package im.conversations.android.xmpp.model.roster;

import im.conversations.android.xmpp.model.Extension;

public class Versioning extends Extension {

  public Versioning() {
    super(Versioning.class);
  }
}
