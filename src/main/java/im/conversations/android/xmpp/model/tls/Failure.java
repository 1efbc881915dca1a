/*
 * Empty model element; the constructor only passes Failure.class upward.
 */
package im.conversations.android.xmpp.model.tls;

import im.conversations.android.xmpp.model.Extension;

public class Failure extends Extension {

  public Failure() {
    super(Failure.class);
  }
}
