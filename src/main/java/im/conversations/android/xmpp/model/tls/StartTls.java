/*
 * Marker element with no members; gives Extension StartTls.class on construction.
 */
package im.conversations.android.xmpp.model.tls;

import im.conversations.android.xmpp.model.Extension;

public class StartTls extends Extension {

  public StartTls() {
    super(StartTls.class);
  }
}
