/*
 * Member-less element; its constructor hands Extension the Proceed class.
 */
package im.conversations.android.xmpp.model.tls;

import im.conversations.android.xmpp.model.Extension;

public class Proceed extends Extension {

  public Proceed() {
    super(Proceed.class);
  }
}
