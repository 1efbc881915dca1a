/*
 * Extension subtype adding no members; its constructor hands Max.class to Extension.
 */
package im.conversations.android.xmpp.model.rsm;

import im.conversations.android.xmpp.model.Extension;

public class Max extends Extension {

  public Max() {
    super(Max.class);
  }
}
