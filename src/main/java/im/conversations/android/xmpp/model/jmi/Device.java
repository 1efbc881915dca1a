/*
 * Bare Extension subclass; same simple name as sasl2 Device, so imports matter.
 */
package im.conversations.android.xmpp.model.jmi;

import im.conversations.android.xmpp.model.Extension;

public class Device extends Extension {

  public Device() {
    super(Device.class);
  }
}
