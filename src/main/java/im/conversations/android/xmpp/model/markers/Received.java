/*
 * Bare Extension subclass; receipts also declares a Received, so qualify which one.
 */
package im.conversations.android.xmpp.model.markers;

import im.conversations.android.xmpp.model.Extension;

public class Received extends Extension {

  public Received() {
    super(Received.class);
  }
}
