/*
 * Empty model element, built by passing VCard.class to Extension.
 */
package im.conversations.android.xmpp.model.vcard;

import im.conversations.android.xmpp.model.Extension;

public class VCard extends Extension {

  public VCard() {
    super(VCard.class);
  }
}
