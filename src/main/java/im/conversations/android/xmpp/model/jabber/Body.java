/*
 * Not fallback's Body, since each resolves through its own class key.
 */
package im.conversations.android.xmpp.model.jabber;

import im.conversations.android.xmpp.model.Extension;

public class Body extends Extension {

  public Body() {
    super(Body.class);
  }
}
