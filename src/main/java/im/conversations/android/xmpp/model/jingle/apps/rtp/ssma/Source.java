/*
 * Bare Extension subtype whose single constructor supplies Source.class to Extension.
 */
package im.conversations.android.xmpp.model.jingle.apps.rtp.ssma;

import im.conversations.android.xmpp.model.Extension;

public class Source extends Extension {

  public Source() {
    super(Source.class);
  }
}
