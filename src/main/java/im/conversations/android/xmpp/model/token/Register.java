/*
 * Empty element; shares its simple name with the up Register, so qualify one.
 */
package im.conversations.android.xmpp.model.token;

import im.conversations.android.xmpp.model.Extension;

public class Register extends Extension {

  public Register() {
    super(Register.class);
  }
}
