/*
 * Bare Extension subclass; its simple name matches java.net.URL, so imports need care.
 */
package im.conversations.android.xmpp.model.oob;

import im.conversations.android.xmpp.model.Extension;

public class URL extends Extension {

  public URL() {
    super(URL.class);
  }
}
