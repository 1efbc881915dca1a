/*
 * Marker element with no members; hands Version.class to Extension on construction.
 */
package im.conversations.android.xmpp.model.version;

import im.conversations.android.xmpp.model.Extension;

public class Version extends Extension {

  public Version() {
    super(Version.class);
  }
}
