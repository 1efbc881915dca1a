/*
 * Element model whose name and namespace Extension resolves from SignedPreKeySignature's map
 * entry.
 */
package im.conversations.android.xmpp.model.axolotl;

import im.conversations.android.xmpp.model.Extension;

public class SignedPreKeySignature extends Extension {

  public SignedPreKeySignature() {
    super(SignedPreKeySignature.class);
  }
}
