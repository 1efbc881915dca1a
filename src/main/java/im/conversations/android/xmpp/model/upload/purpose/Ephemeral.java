/*
 * Marker element without members, constructed by passing Ephemeral.class up.
 */
package im.conversations.android.xmpp.model.upload.purpose;

import im.conversations.android.xmpp.model.Extension;

public class Ephemeral extends Extension {

  public Ephemeral() {
    super(Ephemeral.class);
  }
}
