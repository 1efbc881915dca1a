/*
 * Marker element without members, constructed with its own class token.
 */
package im.conversations.android.xmpp.model.state;

import im.conversations.android.xmpp.model.Extension;

public class Inactive extends Extension {

  public Inactive() {
    super(Inactive.class);
  }
}
