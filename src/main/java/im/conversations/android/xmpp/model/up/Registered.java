/*
 * Member-less model element; the constructor gives Extension Registered.class.
 */
package im.conversations.android.xmpp.model.up;

import im.conversations.android.xmpp.model.Extension;

public class Registered extends Extension {

  public Registered() {
    super(Registered.class);
  }
}
