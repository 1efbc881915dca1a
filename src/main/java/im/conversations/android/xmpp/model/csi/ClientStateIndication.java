/*
 * Passes its own class so Extension resolves the name and namespace mapped to it.
 */
package im.conversations.android.xmpp.model.csi;

import im.conversations.android.xmpp.model.Extension;

public class ClientStateIndication extends Extension {

  public ClientStateIndication() {
    super(ClientStateIndication.class);
  }
}
