/*
 * Element model named through the Extensions mapping for Store.
 */
package im.conversations.android.xmpp.model.hints;

import im.conversations.android.xmpp.model.Extension;

public class Store extends Extension {

  public Store() {
    super(Store.class);
  }
}
