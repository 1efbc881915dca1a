/*
 * Public no-arg constructor lets ExtensionFactory create this element reflectively.
 */
package im.conversations.android.xmpp.model.bind;

import im.conversations.android.xmpp.model.Extension;

public class Jid extends Extension {

  public Jid() {
    super(Jid.class);
  }
}
