/*
 * Extension subclass adding nothing; its constructor passes Preferences.class to Extension.
 */
package im.conversations.android.xmpp.model.mam;

import im.conversations.android.xmpp.model.Extension;

public class Preferences extends Extension {

  public Preferences() {
    super(Preferences.class);
  }
}
