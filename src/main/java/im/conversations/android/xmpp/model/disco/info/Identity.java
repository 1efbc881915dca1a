/*
 * Element model named by the Extensions entry for Identity.
 */
package im.conversations.android.xmpp.model.disco.info;

import im.conversations.android.xmpp.model.Extension;

public class Identity extends Extension {

  public Identity() {
    super(Identity.class);
  }
}
