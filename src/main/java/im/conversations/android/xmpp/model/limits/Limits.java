/*
 * Plain Extension subtype whose constructor only supplies Limits.class to the parent.
 */
package im.conversations.android.xmpp.model.limits;

import im.conversations.android.xmpp.model.Extension;

public class Limits extends Extension {

  public Limits() {
    super(Limits.class);
  }
}
