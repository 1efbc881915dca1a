/*
 * Element model named by the Extensions entry for Bound.
 */
package im.conversations.android.xmpp.model.bind2;

import im.conversations.android.xmpp.model.Extension;

public class Bound extends Extension {

  public Bound() {
    super(Bound.class);
  }
}
