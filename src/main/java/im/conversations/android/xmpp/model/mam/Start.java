/*
 * Memberless Extension subtype; construction just supplies Start.class to Extension.
 */
package im.conversations.android.xmpp.model.mam;

import im.conversations.android.xmpp.model.Extension;

public class Start extends Extension {

  public Start() {
    super(Start.class);
  }
}
