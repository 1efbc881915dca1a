/*
 * Empty element; same simple name as the token Register, so qualify one.
 */
package im.conversations.android.xmpp.model.up;

import im.conversations.android.xmpp.model.Extension;

public class Register extends Extension {

  public Register() {
    super(Register.class);
  }
}
