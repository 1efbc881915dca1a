/*
 * Member-less model element; the constructor only hands Type.class to Extension.
 */
package im.conversations.android.xmpp.model.vcard;

import im.conversations.android.xmpp.model.Extension;

public class Type extends Extension {

  public Type() {
    super(Type.class);
  }
}
