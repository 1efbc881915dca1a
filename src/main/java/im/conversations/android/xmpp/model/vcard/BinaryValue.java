/*
 * Empty model element whose constructor passes BinaryValue.class upward.
 */
package im.conversations.android.xmpp.model.vcard;

import im.conversations.android.xmpp.model.Extension;

public class BinaryValue extends Extension {

  public BinaryValue() {
    super(BinaryValue.class);
  }
}
