/*
 * Element named by the Extensions entry for Actions.
 */
package im.conversations.android.xmpp.model.commands;

import im.conversations.android.xmpp.model.Extension;

public class Actions extends Extension {

  public Actions() {
    super(Actions.class);
  }
}
