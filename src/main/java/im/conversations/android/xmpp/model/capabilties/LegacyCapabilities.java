/*
 * Passes LegacyCapabilities.class so Extension resolves the mapped element name and namespace.
 */
package im.conversations.android.xmpp.model.capabilties;

import im.conversations.android.xmpp.model.Extension;

public class LegacyCapabilities extends Extension {

  public LegacyCapabilities() {
    super(LegacyCapabilities.class);
  }
}
