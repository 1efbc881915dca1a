/*
 * Element named by the Extensions entry for Open.
 */
package im.conversations.android.xmpp.model.ibb;

import im.conversations.android.xmpp.model.Extension;

public class Open extends Extension {

  public Open() {
    super(Open.class);
  }
}
