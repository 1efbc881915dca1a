/*
 * Extension subclass adding no state; its constructor hands IdleSeconds.class to Extension.
 */
package im.conversations.android.xmpp.model.limits;

import im.conversations.android.xmpp.model.Extension;

public class IdleSeconds extends Extension {

  public IdleSeconds() {
    super(IdleSeconds.class);
  }
}
