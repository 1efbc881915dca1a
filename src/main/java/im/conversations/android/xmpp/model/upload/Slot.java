/*
 * Empty model element whose only code gives Extension Slot.class.
 */
package im.conversations.android.xmpp.model.upload;

import im.conversations.android.xmpp.model.Extension;

public class Slot extends Extension {

  public Slot() {
    super(Slot.class);
  }
}
