/*
 * Empty model element whose constructor passes StanzaId.class to Extension.
 */
package im.conversations.android.xmpp.model.unique;

import im.conversations.android.xmpp.model.Extension;

public class StanzaId extends Extension {

  public StanzaId() {
    super(StanzaId.class);
  }
}
