/*
 * Element named by whatever name and namespace Extensions maps to Addresses.
 */
package im.conversations.android.xmpp.model.addressing;

import im.conversations.android.xmpp.model.Extension;

public class Addresses extends Extension {

  public Addresses() {
    super(Addresses.class);
  }
}
