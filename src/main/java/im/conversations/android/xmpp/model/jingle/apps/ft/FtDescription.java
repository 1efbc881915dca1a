/*
 * Bare Extension subclass whose only constructor hands FtDescription.class to Extension.
 */
package im.conversations.android.xmpp.model.jingle.apps.ft;

import im.conversations.android.xmpp.model.Extension;

public class FtDescription extends Extension {

  public FtDescription() {
    super(FtDescription.class);
  }
}
