/*
 * Memberless Extension subtype whose single constructor hands Before.class upward.
 */
package im.conversations.android.xmpp.model.rsm;

import im.conversations.android.xmpp.model.Extension;

public class Before extends Extension {

  public Before() {
    super(Before.class);
  }
}
