/*
 * Element model named by Extensions' mapping for PreKey.
 */
package im.conversations.android.xmpp.model.axolotl;

import im.conversations.android.xmpp.model.Extension;

public class PreKey extends Extension {

  public PreKey() {
    super(PreKey.class);
  }
}
