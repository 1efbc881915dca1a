/*
 * Member-less marker element; its only code hands Extension its class.
 */
package im.conversations.android.xmpp.model.state;

import im.conversations.android.xmpp.model.Extension;

public class Composing extends Extension {

  public Composing() {
    super(Composing.class);
  }
}
