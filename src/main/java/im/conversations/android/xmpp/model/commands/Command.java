/*
 * Passes Command.class so Extension reads the mapped name and namespace.
 */
package im.conversations.android.xmpp.model.commands;

import im.conversations.android.xmpp.model.Extension;

public class Command extends Extension {

  public Command() {
    super(Command.class);
  }
}
