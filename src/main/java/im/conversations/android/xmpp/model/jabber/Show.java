/*
 * Passes Show.class so Extension reads the mapped name and namespace.
 */
package im.conversations.android.xmpp.model.jabber;

import im.conversations.android.xmpp.model.Extension;

public class Show extends Extension {

  public Show() {
    super(Show.class);
  }
}
