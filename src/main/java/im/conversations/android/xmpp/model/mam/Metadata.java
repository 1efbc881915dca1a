/*
 * Plain Extension subtype whose one constructor hands Metadata.class upward.
 */
package im.conversations.android.xmpp.model.mam;

import im.conversations.android.xmpp.model.Extension;

public class Metadata extends Extension {

  public Metadata() {
    super(Metadata.class);
  }
}
