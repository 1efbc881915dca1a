/*
 * Memberless Extension subtype; its one constructor passes MultiUserChat.class to Extension.
 */
package im.conversations.android.xmpp.model.muc;

import im.conversations.android.xmpp.model.Extension;

public class MultiUserChat extends Extension {

  public MultiUserChat() {
    super(MultiUserChat.class);
  }
}
