/*
 * Empty model element; the constructor only hands Activate.class to Extension.
 */
package im.conversations.android.xmpp.model.socks5;

import im.conversations.android.xmpp.model.Extension;

public class Activate extends Extension {

  public Activate() {
    super(Activate.class);
  }
}
