/*
 * Element whose tag and namespace are those Extensions maps to Sent.
 */
package im.conversations.android.xmpp.model.carbons;

import im.conversations.android.xmpp.model.Extension;

public class Sent extends Extension {

  public Sent() {
    super(Sent.class);
  }
}
