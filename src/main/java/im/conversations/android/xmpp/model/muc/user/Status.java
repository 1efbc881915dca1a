/*
 * Extension subclass whose single no-argument constructor hands Status.class upward.
 */
package im.conversations.android.xmpp.model.muc.user;

import im.conversations.android.xmpp.model.Extension;

public class Status extends Extension {

  public Status() {
    super(Status.class);
  }
}
