/*
 * Passes its own class so Extension reads the mapped name and namespace.
 */
package im.conversations.android.xmpp.model.avatar;

import im.conversations.android.xmpp.model.Extension;

public class Info extends Extension {

  public Info() {
    super(Info.class);
  }
}
