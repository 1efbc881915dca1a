/*
 * Public no-arg constructor supports reflective creation by ExtensionFactory.
 */
package im.conversations.android.xmpp.model.hints;

import im.conversations.android.xmpp.model.Extension;

public class NoStore extends Extension {

  public NoStore() {
    super(NoStore.class);
  }
}
