/*
 * Extension subclass whose only constructor supplies Register.class to the Extension constructor.
 */
package im.conversations.android.xmpp.model.register;

import im.conversations.android.xmpp.model.Extension;

public class Register extends Extension {

  public Register() {
    super(Register.class);
  }
}
