/*
 * Extension subclass adding nothing; the constructor hands Remove.class to its parent.
 */
package im.conversations.android.xmpp.model.register;

import im.conversations.android.xmpp.model.Extension;

public class Remove extends Extension {

  public Remove() {
    super(Remove.class);
  }
}
