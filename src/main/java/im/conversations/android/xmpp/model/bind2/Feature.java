/*
 * Distinct from disco.info's Feature because lookups go by exact class.
 */
package im.conversations.android.xmpp.model.bind2;

import im.conversations.android.xmpp.model.Extension;

public class Feature extends Extension {

  public Feature() {
    super(Feature.class);
  }
}
