/*
 * Element whose name and namespace come from Extensions' entry for Replace.
 */
package im.conversations.android.xmpp.model.correction;

import im.conversations.android.xmpp.model.Extension;

public class Replace extends Extension {

  public Replace() {
    super(Replace.class);
  }
}
