/*
 * Element whose name and namespace come from Extensions' entry for Priority.
 */
package im.conversations.android.xmpp.model.jabber;

import im.conversations.android.xmpp.model.Extension;

public class Priority extends Extension {

  public Priority() {
    super(Priority.class);
  }
}
