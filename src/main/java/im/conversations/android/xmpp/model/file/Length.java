/*
 * Passes Length.class so Extension resolves the mapped name and namespace.
 */
package im.conversations.android.xmpp.model.file;

import im.conversations.android.xmpp.model.Extension;

public class Length extends Extension {

  public Length() {
    super(Length.class);
  }
}
