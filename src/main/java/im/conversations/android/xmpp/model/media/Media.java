/*
 * Memberless Extension subclass whose constructor hands Media.class to its parent.
 */
package im.conversations.android.xmpp.model.media;

import im.conversations.android.xmpp.model.Extension;

public class Media extends Extension {

  public Media() {
    super(Media.class);
  }
}
