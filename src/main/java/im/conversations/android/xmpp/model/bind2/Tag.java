/*
 * Element whose name and namespace come from the Extensions entry for Tag.
 */
package im.conversations.android.xmpp.model.bind2;

import im.conversations.android.xmpp.model.Extension;

public class Tag extends Extension {

  public Tag() {
    super(Tag.class);
  }
}
