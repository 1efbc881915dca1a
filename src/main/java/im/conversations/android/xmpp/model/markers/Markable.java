/*
 * Plain Extension subtype whose constructor passes Markable.class to the Extension constructor.
 */
package im.conversations.android.xmpp.model.markers;

import im.conversations.android.xmpp.model.Extension;

public class Markable extends Extension {

  public Markable() {
    super(Markable.class);
  }
}
