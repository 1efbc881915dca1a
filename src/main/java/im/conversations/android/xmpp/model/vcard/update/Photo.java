/*
 * Empty element; shares its simple name with the vcard Photo, so qualify one.
 */
package im.conversations.android.xmpp.model.vcard.update;

import im.conversations.android.xmpp.model.Extension;

public class Photo extends Extension {

  public Photo() {
    super(Photo.class);
  }
}
