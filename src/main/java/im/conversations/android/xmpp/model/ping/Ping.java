/*
 * Extension subclass with a single no-argument constructor handing Ping.class upward.
 */
package im.conversations.android.xmpp.model.ping;

import im.conversations.android.xmpp.model.Extension;

public class Ping extends Extension {

  public Ping() {
    super(Ping.class);
  }
}
