/*
 * Passes Close.class so Extension resolves the mapped name and namespace.
 */
package im.conversations.android.xmpp.model.ibb;

import im.conversations.android.xmpp.model.Extension;

public class Close extends Extension {

  public Close() {
    super(Close.class);
  }
}
