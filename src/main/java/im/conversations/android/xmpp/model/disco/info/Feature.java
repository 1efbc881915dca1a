/*
 * Distinct from bind2's Feature, and each is resolved by its own class.
 */
package im.conversations.android.xmpp.model.disco.info;

import im.conversations.android.xmpp.model.Extension;

public class Feature extends Extension {

  public Feature() {
    super(Feature.class);
  }
}
