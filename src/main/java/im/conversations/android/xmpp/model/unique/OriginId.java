/*
 * Member-less model element; only hands OriginId.class to Extension.
 */
package im.conversations.android.xmpp.model.unique;

import im.conversations.android.xmpp.model.Extension;

public class OriginId extends Extension {

  public OriginId() {
    super(OriginId.class);
  }
}
