/*
 * Bare Extension subtype whose one constructor passes IbbTransport.class to Extension.
 */
package im.conversations.android.xmpp.model.jingle.transport.ibb;

import im.conversations.android.xmpp.model.Extension;

public class IbbTransport extends Extension {

  public IbbTransport() {
    super(IbbTransport.class);
  }
}
