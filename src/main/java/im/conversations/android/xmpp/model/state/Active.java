/*
 * Empty model element; the constructor passes Active.class up to Extension.
 */
package im.conversations.android.xmpp.model.state;

import im.conversations.android.xmpp.model.Extension;

public class Active extends Extension {

  public Active() {
    super(Active.class);
  }
}
