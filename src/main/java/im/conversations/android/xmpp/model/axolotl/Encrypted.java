/*
 * Public no-arg constructor lets ExtensionFactory instantiate it by reflection.
 */
package im.conversations.android.xmpp.model.axolotl;

import im.conversations.android.xmpp.model.Extension;

public class Encrypted extends Extension {

  public Encrypted() {
    super(Encrypted.class);
  }
}
