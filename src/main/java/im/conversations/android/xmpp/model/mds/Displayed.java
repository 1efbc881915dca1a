/*
 * Extension subtype with one constructor; shares the simple name with markers Displayed.
 */
package im.conversations.android.xmpp.model.mds;

import im.conversations.android.xmpp.model.Extension;

public class Displayed extends Extension {

  public Displayed() {
    super(Displayed.class);
  }
}
