/*
 * Extension subclass adding nothing; the constructor supplies DataChannelTransport.class to the
 * Extension constructor.
 */
package im.conversations.android.xmpp.model.jingle.transport.datachannel;

import im.conversations.android.xmpp.model.Extension;

public class DataChannelTransport extends Extension {

  public DataChannelTransport() {
    super(DataChannelTransport.class);
  }
}
