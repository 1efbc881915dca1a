/*
 * Public no-arg constructor lets ExtensionFactory instantiate this element reflectively.
 */
package im.conversations.android.xmpp.model.carbons;

import im.conversations.android.xmpp.model.Extension;

public class Enabled extends Extension {

  public Enabled() {
    super(Enabled.class);
  }
}
