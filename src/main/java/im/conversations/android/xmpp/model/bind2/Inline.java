/*
 * Public no-arg constructor enables reflective creation by ExtensionFactory.
 */
package im.conversations.android.xmpp.model.bind2;

import im.conversations.android.xmpp.model.Extension;

public class Inline extends Extension {

  public Inline() {
    super(Inline.class);
  }
}
