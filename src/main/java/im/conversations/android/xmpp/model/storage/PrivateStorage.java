/*
 * Member-less model element; only passes its own class to Extension.
 */
package im.conversations.android.xmpp.model.storage;

import im.conversations.android.xmpp.model.Extension;

public class PrivateStorage extends Extension {

  public PrivateStorage() {
    super(PrivateStorage.class);
  }
}
