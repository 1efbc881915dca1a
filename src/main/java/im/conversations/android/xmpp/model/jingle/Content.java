/*
 * Element whose tag and namespace are the Extensions entry for Content.
 */
package im.conversations.android.xmpp.model.jingle;

import im.conversations.android.xmpp.model.Extension;

public class Content extends Extension {

  public Content() {
    super(Content.class);
  }
}
