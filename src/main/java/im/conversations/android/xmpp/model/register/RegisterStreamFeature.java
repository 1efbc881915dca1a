/*
 * Bare Extension subtype with no members beyond a constructor passing RegisterStreamFeature.class
 * upward.
 */
package im.conversations.android.xmpp.model.register;

import im.conversations.android.xmpp.model.Extension;

public class RegisterStreamFeature extends Extension {

  public RegisterStreamFeature() {
    super(RegisterStreamFeature.class);
  }
}
