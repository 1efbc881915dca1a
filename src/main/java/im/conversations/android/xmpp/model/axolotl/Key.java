/*
 * Passes Key.class up, and Extension resolves the element name and namespace from it.
 */
package im.conversations.android.xmpp.model.axolotl;

import im.conversations.android.xmpp.model.Extension;

public class Key extends Extension {

  public Key() {
    super(Key.class);
  }
}
