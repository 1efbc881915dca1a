/*
 * Element model whose name and namespace Extensions supplies, keyed by this class.
 */
package im.conversations.android.xmpp.model.axolotl;

import im.conversations.android.xmpp.model.Extension;

public class Header extends Extension {

  public Header() {
    super(Header.class);
  }
}
