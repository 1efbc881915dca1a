/*
 * Element model whose name and namespace Extension resolves from this class.
 */
package im.conversations.android.xmpp.model.cb;

import im.conversations.android.xmpp.model.Extension;

public class ChannelBinding extends Extension {

  public ChannelBinding() {
    super(ChannelBinding.class);
  }
}
