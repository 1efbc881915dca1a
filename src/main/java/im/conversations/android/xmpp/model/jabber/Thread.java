/*
 * Within this package Thread names this class, shadowing java.lang.Thread.
 */
package im.conversations.android.xmpp.model.jabber;

import im.conversations.android.xmpp.model.Extension;

public class Thread extends Extension {

  public Thread() {
    super(Thread.class);
  }
}
