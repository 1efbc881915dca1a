/*
 * One of several Data classes, which lookups distinguish by class.
 */
package im.conversations.android.xmpp.model.ibb;

import im.conversations.android.xmpp.model.Extension;

public class Data extends Extension {

  public Data() {
    super(Data.class);
  }
}
