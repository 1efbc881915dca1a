/*
 * Public no-arg constructor lets ExtensionFactory create this element reflectively.
 */
package im.conversations.android.xmpp.model.conference;

import im.conversations.android.xmpp.model.Extension;

public class DirectInvite extends Extension {

  public DirectInvite() {
    super(DirectInvite.class);
  }
}
