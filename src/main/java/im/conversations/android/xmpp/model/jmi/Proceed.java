/*
 * Memberless Extension subclass; the no-argument constructor passes Proceed.class upward.
 */
package im.conversations.android.xmpp.model.jmi;

import im.conversations.android.xmpp.model.Extension;

public class Proceed extends Extension {

  public Proceed() {
    super(Proceed.class);
  }
}
