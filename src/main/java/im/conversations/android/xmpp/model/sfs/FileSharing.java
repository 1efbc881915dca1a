/*
 * Empty model element; the constructor only passes FileSharing.class up to Extension.
 */
package im.conversations.android.xmpp.model.sfs;

import im.conversations.android.xmpp.model.Extension;

public class FileSharing extends Extension {

  public FileSharing() {
    super(FileSharing.class);
  }
}
