/*
 * Public no-arg constructor lets ExtensionFactory build this element reflectively.
 */
package im.conversations.android.xmpp.model.data;

import im.conversations.android.xmpp.model.Extension;

public class Reported extends Extension {

  public Reported() {
    super(Reported.class);
  }
}
