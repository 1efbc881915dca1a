/*
 * Passes Fast.class so Extension resolves the mapped name and namespace.
 */
package im.conversations.android.xmpp.model.fast;

import im.conversations.android.xmpp.model.Extension;

public class Fast extends Extension {

  public Fast() {
    super(Fast.class);
  }
}
