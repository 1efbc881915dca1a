/*
 * Element named by the Extensions entry for Fallback.
 */
package im.conversations.android.xmpp.model.fallback;

import im.conversations.android.xmpp.model.Extension;

public class Fallback extends Extension {

  public Fallback() {
    super(Fallback.class);
  }
}
