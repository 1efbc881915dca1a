/*
 * Extension subtype whose single constructor hands Finish.class to Extension.
 */
package im.conversations.android.xmpp.model.jmi;

import im.conversations.android.xmpp.model.Extension;

public class Finish extends Extension {

  public Finish() {
    super(Finish.class);
  }
}
