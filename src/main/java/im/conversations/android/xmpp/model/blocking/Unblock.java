/*
 * Public no-arg constructor lets ExtensionFactory build it by reflection.
 */
package im.conversations.android.xmpp.model.blocking;

import im.conversations.android.xmpp.model.Extension;

public class Unblock extends Extension {

  public Unblock() {
    super(Unblock.class);
  }
}
