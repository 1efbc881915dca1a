/*
 * Member-less model element, built by passing its own class to Extension.
 */
package im.conversations.android.xmpp.model.sfs;

import im.conversations.android.xmpp.model.Extension;

public class Sources extends Extension {

  public Sources() {
    super(Sources.class);
  }
}
