/*
 * Public no-arg constructor lets ExtensionFactory build this element reflectively.
 */
package im.conversations.android.xmpp.model.idle;

import im.conversations.android.xmpp.model.Extension;

public class Idle extends Extension {

  public Idle() {
    super(Idle.class);
  }
}
