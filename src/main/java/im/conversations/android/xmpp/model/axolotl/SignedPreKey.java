/*
 * Element whose name and namespace come from Extensions, keyed by SignedPreKey.
 */
package im.conversations.android.xmpp.model.axolotl;

import im.conversations.android.xmpp.model.Extension;

public class SignedPreKey extends Extension {

  public SignedPreKey() {
    super(SignedPreKey.class);
  }
}
