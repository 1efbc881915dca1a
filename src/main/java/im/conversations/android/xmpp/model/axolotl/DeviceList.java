/*
 * Passes DeviceList.class so Extension takes that class's mapped name and namespace.
 */
package im.conversations.android.xmpp.model.axolotl;

import im.conversations.android.xmpp.model.Extension;

public class DeviceList extends Extension {

  public DeviceList() {
    super(DeviceList.class);
  }
}
