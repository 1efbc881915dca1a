/*
 * Extension subtype with no fields; the constructor passes First.class to Extension.
 */
package im.conversations.android.xmpp.model.rsm;

import im.conversations.android.xmpp.model.Extension;

public class First extends Extension {

  public First() {
    super(First.class);
  }
}
