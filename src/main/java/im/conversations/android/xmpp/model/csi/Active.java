/*
 * Element model named by whatever Extensions maps to Active.
 */
package im.conversations.android.xmpp.model.csi;

import im.conversations.android.xmpp.model.Extension;

public class Active extends Extension {

  public Active() {
    super(Active.class);
  }
}
