/*
 * Element named by the Extensions entry for this Field class.
 */
package im.conversations.android.xmpp.model.data;

import im.conversations.android.xmpp.model.Extension;

public class Field extends Extension {

  public Field() {
    super(Field.class);
  }
}
