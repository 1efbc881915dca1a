/*
 * Element whose name and namespace come from the Extensions entry for Size.
 */
package im.conversations.android.xmpp.model.file;

import im.conversations.android.xmpp.model.Extension;

public class Size extends Extension {

  public Size() {
    super(Size.class);
  }
}
