/*
 * Extension subclass with one constructor that supplies Reject.class to its parent.
 */
package im.conversations.android.xmpp.model.jmi;

import im.conversations.android.xmpp.model.Extension;

public class Reject extends Extension {

  public Reject() {
    super(Reject.class);
  }
}
