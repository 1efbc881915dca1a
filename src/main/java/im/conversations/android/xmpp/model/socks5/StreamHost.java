/*
 * Empty model element, built by passing its own class to Extension.
 */
package im.conversations.android.xmpp.model.socks5;

import im.conversations.android.xmpp.model.Extension;

public class StreamHost extends Extension {

  public StreamHost() {
    super(StreamHost.class);
  }
}
