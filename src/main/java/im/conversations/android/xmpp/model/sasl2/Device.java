package im.conversations.android.xmpp.model.sasl2;

import im.conversations.android.xmpp.model.Extension;

/**
 * Plain Extension subtype; jmi also declares Device, so imports must be qualified.
 */
public class Device extends Extension {

  public Device() {
    super(Device.class);
  }
}
