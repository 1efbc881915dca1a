/*
 * Bare Extension subtype; several other packages declare a Retract, so qualify imports.
 */
package im.conversations.android.xmpp.model.jmi;

import im.conversations.android.xmpp.model.Extension;

public class Retract extends Extension {

  public Retract() {
    super(Retract.class);
  }
}
