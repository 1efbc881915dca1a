/*
 * Element model named through the Extensions mapping for Status.
 */
package im.conversations.android.xmpp.model.jabber;

import im.conversations.android.xmpp.model.Extension;

public class Status extends Extension {

  public Status() {
    super(Status.class);
  }
}
