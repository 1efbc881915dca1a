/*
 * Passes its own class so Extension applies the mapped name and namespace.
 */
package im.conversations.android.xmpp.model.file;

import im.conversations.android.xmpp.model.Extension;

public class Date extends Extension {

  public Date() {
    super(Date.class);
  }
}
