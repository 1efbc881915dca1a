/*
 * Empty model element, built by passing Get.class to Extension.
 */
package im.conversations.android.xmpp.model.upload;

import im.conversations.android.xmpp.model.Extension;

public class Get extends Extension {

  public Get() {
    super(Get.class);
  }
}
