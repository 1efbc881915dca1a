/*
 * Memberless Extension subclass; its constructor passes Instructions.class to Extension.
 */
package im.conversations.android.xmpp.model.register;

import im.conversations.android.xmpp.model.Extension;

public class Instructions extends Extension {

  public Instructions() {
    super(Instructions.class);
  }
}
