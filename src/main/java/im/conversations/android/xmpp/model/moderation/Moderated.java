/*
 * Bare Extension subtype whose constructor gives the Extension constructor Moderated.class.
 */
package im.conversations.android.xmpp.model.moderation;

import im.conversations.android.xmpp.model.Extension;

public class Moderated extends Extension {

  public Moderated() {
    super(Moderated.class);
  }
}
