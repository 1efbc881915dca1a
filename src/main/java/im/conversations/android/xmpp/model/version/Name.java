/*
 * Empty model element; the constructor gives Extension its own class.
 */
package im.conversations.android.xmpp.model.version;

import im.conversations.android.xmpp.model.Extension;

public class Name extends Extension {

  public Name() {
    super(Name.class);
  }
}
