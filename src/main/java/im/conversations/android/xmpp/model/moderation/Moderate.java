/*
 * Plain Extension subclass; the single constructor passes Moderate.class to Extension.
 */
package im.conversations.android.xmpp.model.moderation;

import im.conversations.android.xmpp.model.Extension;

public class Moderate extends Extension {

  public Moderate() {
    super(Moderate.class);
  }
}
