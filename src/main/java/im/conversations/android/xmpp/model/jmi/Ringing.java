/*
 * Extension subclass whose only constructor passes its own class, Ringing.class.
 */
package im.conversations.android.xmpp.model.jmi;

import im.conversations.android.xmpp.model.Extension;

public class Ringing extends Extension {

  public Ringing() {
    super(Ringing.class);
  }
}
