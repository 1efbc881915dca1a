/*
 * Passes its own class so the mapped name and namespace apply.
 */
package im.conversations.android.xmpp.model.axolotl;

import im.conversations.android.xmpp.model.Extension;

public class PreKeys extends Extension {

  public PreKeys() {
    super(PreKeys.class);
  }
}
