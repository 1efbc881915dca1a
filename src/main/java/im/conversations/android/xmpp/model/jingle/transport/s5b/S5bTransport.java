/*
 * Memberless Extension subclass; its constructor passes S5bTransport.class to Extension.
 */
package im.conversations.android.xmpp.model.jingle.transport.s5b;

import im.conversations.android.xmpp.model.Extension;

public class S5bTransport extends Extension {

  public S5bTransport() {
    super(S5bTransport.class);
  }
}
