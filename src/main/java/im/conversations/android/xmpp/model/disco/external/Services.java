/*
 * Element whose name and namespace come from Extensions' entry for Services.
 */
package im.conversations.android.xmpp.model.disco.external;

import im.conversations.android.xmpp.model.Extension;

public class Services extends Extension {

  public Services() {
    super(Services.class);
  }
}
