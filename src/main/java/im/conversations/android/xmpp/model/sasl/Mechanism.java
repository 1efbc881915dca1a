/*
 * Extension subclass with no state; same simple name as sasl2 Mechanism.
 */
package im.conversations.android.xmpp.model.sasl;

import im.conversations.android.xmpp.model.Extension;

public class Mechanism extends Extension {

  public Mechanism() {
    super(Mechanism.class);
  }
}
