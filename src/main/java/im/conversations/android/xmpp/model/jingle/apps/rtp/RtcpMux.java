/*
 * Adds no state to Extension; the constructor only supplies RtcpMux.class upward.
 */
package im.conversations.android.xmpp.model.jingle.apps.rtp;

import im.conversations.android.xmpp.model.Extension;

public class RtcpMux extends Extension {

  public RtcpMux() {
    super(RtcpMux.class);
  }
}
