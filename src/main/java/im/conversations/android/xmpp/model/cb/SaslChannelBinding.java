/*
 * Public no-arg constructor supports creation by ExtensionFactory via reflection.
 */
package im.conversations.android.xmpp.model.cb;

import im.conversations.android.xmpp.model.Extension;

public class SaslChannelBinding extends Extension {

  public SaslChannelBinding() {
    super(SaslChannelBinding.class);
  }
}
