/*
 * Marker element with no members; its constructor hands Extension its own class.
 */
package im.conversations.android.xmpp.model.session;

import im.conversations.android.xmpp.model.Extension;

public class Session extends Extension {

  public Session() {
    super(Session.class);
  }
}
