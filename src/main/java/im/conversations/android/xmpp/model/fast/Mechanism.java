/*
 * Public no-arg constructor enables reflective creation by ExtensionFactory.
 */
package im.conversations.android.xmpp.model.fast;

import im.conversations.android.xmpp.model.Extension;

public class Mechanism extends Extension {

  public Mechanism() {
    super(Mechanism.class);
  }
}
