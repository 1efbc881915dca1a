/*
 * Plain Extension subtype; construction just hands IceTransport.class to the parent.
 */
package im.conversations.android.xmpp.model.jingle.transport.ice;

import im.conversations.android.xmpp.model.Extension;

public class IceTransport extends Extension {

  public IceTransport() {
    super(IceTransport.class);
  }
}
