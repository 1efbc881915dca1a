/*
 * Element model named through the Extensions mapping for Value.
 */
package im.conversations.android.xmpp.model.data;

import im.conversations.android.xmpp.model.Extension;

public class Value extends Extension {

  public Value() {
    super(Value.class);
  }
}
