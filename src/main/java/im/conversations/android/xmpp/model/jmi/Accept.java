/*
 * Extension subtype with no fields; the constructor supplies Accept.class upward.
 */
package im.conversations.android.xmpp.model.jmi;

import im.conversations.android.xmpp.model.Extension;

public class Accept extends Extension {

  public Accept() {
    super(Accept.class);
  }
}
