/*
 * Bare Extension subclass whose only constructor gives the parent Last.class.
 */
package im.conversations.android.xmpp.model.rsm;

import im.conversations.android.xmpp.model.Extension;

public class Last extends Extension {

  public Last() {
    super(Last.class);
  }
}
