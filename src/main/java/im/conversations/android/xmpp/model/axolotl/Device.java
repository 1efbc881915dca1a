/*
 * Element whose name and namespace are the Extensions entry for Device.
 */
package im.conversations.android.xmpp.model.axolotl;

import im.conversations.android.xmpp.model.Extension;

public class Device extends Extension {

  public Device() {
    super(Device.class);
  }
}
