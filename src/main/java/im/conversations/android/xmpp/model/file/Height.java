/*
 * Element whose tag and namespace are the Extensions entry for Height.
 */
package im.conversations.android.xmpp.model.file;

import im.conversations.android.xmpp.model.Extension;

public class Height extends Extension {

  public Height() {
    super(Height.class);
  }
}
