/*
 * Element whose name and namespace come from Extensions, keyed by Capabilities.
 */
package im.conversations.android.xmpp.model.capabilties;

import im.conversations.android.xmpp.model.Extension;

public class Capabilities extends Extension {

  public Capabilities() {
    super(Capabilities.class);
  }
}
