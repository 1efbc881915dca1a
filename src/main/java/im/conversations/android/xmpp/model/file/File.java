/*
 * Element named by whatever Extensions maps to this File class.
 */
package im.conversations.android.xmpp.model.file;

import im.conversations.android.xmpp.model.Extension;

public class File extends Extension {

  public File() {
    super(File.class);
  }
}
