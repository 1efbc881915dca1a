/*
 * Extension subclass; sasl2 also declares Challenge, so imports must choose the package.
 */
package im.conversations.android.xmpp.model.sasl;

import im.conversations.android.xmpp.model.Extension;

public class Challenge extends Extension {

  public Challenge() {
    super(Challenge.class);
  }
}
