/*
 * Element whose tag and namespace are Extensions' entry for Required.
 */
package im.conversations.android.xmpp.model.data;

import im.conversations.android.xmpp.model.Extension;

public class Required extends Extension {

  public Required() {
    super(Required.class);
  }
}
