/*
 * Element whose tag comes from the Extensions entry for IdentityKey.
 */
package im.conversations.android.xmpp.model.axolotl;

import im.conversations.android.xmpp.model.Extension;

public class IdentityKey extends Extension {

  public IdentityKey() {
    super(IdentityKey.class);
  }
}
