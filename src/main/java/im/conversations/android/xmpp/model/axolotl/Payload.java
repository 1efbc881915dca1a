/*
 * ExtensionFactory can instantiate it reflectively through this public no-arg constructor.
 */
package im.conversations.android.xmpp.model.axolotl;

import im.conversations.android.xmpp.model.Extension;

public class Payload extends Extension {

  public Payload() {
    super(Payload.class);
  }
}
