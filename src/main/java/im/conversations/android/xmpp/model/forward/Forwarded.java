/*
 * Public no-arg constructor lets ExtensionFactory create this element by reflection.
 */
package im.conversations.android.xmpp.model.forward;

import im.conversations.android.xmpp.model.Extension;

public class Forwarded extends Extension {

  public Forwarded() {
    super(Forwarded.class);
  }
}
