/*
 * Empty model element; adds nothing beyond passing Gone.class to Extension.
 */
package im.conversations.android.xmpp.model.state;

import im.conversations.android.xmpp.model.Extension;

public class Gone extends Extension {

  public Gone() {
    super(Gone.class);
  }
}
