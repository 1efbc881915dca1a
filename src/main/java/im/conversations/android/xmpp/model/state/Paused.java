/*
 * Empty model element whose constructor gives Extension Paused.class.
 */
package im.conversations.android.xmpp.model.state;

import im.conversations.android.xmpp.model.Extension;

public class Paused extends Extension {

  public Paused() {
    super(Paused.class);
  }
}
