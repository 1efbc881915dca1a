/*
 * Marker element without members, built by passing its own class up.
 */
package im.conversations.android.xmpp.model.sm;

import im.conversations.android.xmpp.model.Extension;

public class Failed extends Extension {

  public Failed() {
    super(Failed.class);
  }
}
