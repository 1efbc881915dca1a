/*
 * Extension subtype with no fields; its constructor passes OutOfBandData.class upward.
 */
package im.conversations.android.xmpp.model.oob;

import im.conversations.android.xmpp.model.Extension;

public class OutOfBandData extends Extension {

  public OutOfBandData() {
    super(OutOfBandData.class);
  }
}
