/*
 * Extension subclass with no fields; constructing it hands History.class to the parent.
 */
package im.conversations.android.xmpp.model.muc;

import im.conversations.android.xmpp.model.Extension;

public class History extends Extension {

  public History() {
    super(History.class);
  }
}
