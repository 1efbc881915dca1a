/*
 * Empty model element whose constructor gives Extension its own class.
 */
package im.conversations.android.xmpp.model.sm;

import im.conversations.android.xmpp.model.Extension;

public class Resumed extends Extension {

  public Resumed() {
    super(Resumed.class);
  }
}
