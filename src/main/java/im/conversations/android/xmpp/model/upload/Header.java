/*
 * Marker element with no members; only hands its class upward.
 */
package im.conversations.android.xmpp.model.upload;

import im.conversations.android.xmpp.model.Extension;

public class Header extends Extension {

  public Header() {
    super(Header.class);
  }
}
