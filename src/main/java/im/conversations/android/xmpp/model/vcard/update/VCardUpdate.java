/*
 * Marker element without members; constructed with its own class token.
 */
package im.conversations.android.xmpp.model.vcard.update;

import im.conversations.android.xmpp.model.Extension;

public class VCardUpdate extends Extension {

  public VCardUpdate() {
    super(VCardUpdate.class);
  }
}
