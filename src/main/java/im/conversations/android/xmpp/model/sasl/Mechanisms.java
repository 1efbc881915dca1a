/*
 * Memberless Extension subtype whose constructor hands Mechanisms.class to the Extension
 * constructor.
 */
package im.conversations.android.xmpp.model.sasl;

import im.conversations.android.xmpp.model.Extension;

public class Mechanisms extends Extension {

  public Mechanisms() {
    super(Mechanisms.class);
  }
}
