/*
 * Element model named through the Extensions mapping for Token.
 */
package im.conversations.android.xmpp.model.fast;

import im.conversations.android.xmpp.model.Extension;

public class Token extends Extension {

  public Token() {
    super(Token.class);
  }
}
