/*
 * Element model named by the Extensions entry for Enable.
 */
package im.conversations.android.xmpp.model.carbons;

import im.conversations.android.xmpp.model.Extension;

public class Enable extends Extension {

  public Enable() {
    super(Enable.class);
  }
}
