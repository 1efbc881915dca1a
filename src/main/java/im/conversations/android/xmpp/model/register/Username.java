/*
 * Memberless Extension subtype whose single constructor supplies Username.class to Extension.
 */
package im.conversations.android.xmpp.model.register;

import im.conversations.android.xmpp.model.Extension;

public class Username extends Extension {

  public Username() {
    super(Username.class);
  }
}
