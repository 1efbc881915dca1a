/*
 * Marker element without members, constructed with its own class token.
 */
package im.conversations.android.xmpp.model.up;

import im.conversations.android.xmpp.model.Extension;

public class Push extends Extension {

  public Push() {
    super(Push.class);
  }
}
