/*
 * Passes its own class so the mapped name and namespace apply.
 */
package im.conversations.android.xmpp.model.file;

import im.conversations.android.xmpp.model.Extension;

public class Width extends Extension {

  public Width() {
    super(Width.class);
  }
}
