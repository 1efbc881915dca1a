/*
 * Extension subclass with only a no-argument constructor giving Extension its own class.
 */
package im.conversations.android.xmpp.model.jingle.transport.ice;

import im.conversations.android.xmpp.model.Extension;

public class IceCandidate extends Extension {

  public IceCandidate() {
    super(IceCandidate.class);
  }
}
