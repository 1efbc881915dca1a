/*
 * Memberless Extension subclass that gives Extension its own class, PayloadType.class.
 */
package im.conversations.android.xmpp.model.jingle.apps.rtp;

import im.conversations.android.xmpp.model.Extension;

public class PayloadType extends Extension {

  public PayloadType() {
    super(PayloadType.class);
  }
}
