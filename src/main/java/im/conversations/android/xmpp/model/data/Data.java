/*
 * Distinct from the other Data classes, each resolving through its own class key.
 */
package im.conversations.android.xmpp.model.data;

import im.conversations.android.xmpp.model.Extension;

public class Data extends Extension {

  public Data() {
    super(Data.class);
  }
}
