/*
 * Plain Extension subtype; constructing one hands RtpDescription.class to the Extension
 * constructor.
 */
package im.conversations.android.xmpp.model.jingle.apps.rtp;

import im.conversations.android.xmpp.model.Extension;

public class RtpDescription extends Extension {

  public RtpDescription() {
    super(RtpDescription.class);
  }
}
