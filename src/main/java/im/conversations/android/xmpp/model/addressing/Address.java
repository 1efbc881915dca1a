/*
 * Public no-arg constructor lets ExtensionFactory build this element by reflection.
 */
package im.conversations.android.xmpp.model.addressing;

import im.conversations.android.xmpp.model.Extension;

public class Address extends Extension {

  public Address() {
    super(Address.class);
  }
}
