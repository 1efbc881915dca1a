/*
 * Empty model element; adds nothing to Extension beyond its own class.
 */
package im.conversations.android.xmpp.model.sm;

import im.conversations.android.xmpp.model.Extension;

public class Ack extends Extension {

  public Ack() {
    super(Ack.class);
  }
}
