/*
 * Empty model element; its constructor passes Put.class to Extension.
 */
package im.conversations.android.xmpp.model.upload;

import im.conversations.android.xmpp.model.Extension;

public class Put extends Extension {

  public Put() {
    super(Put.class);
  }
}
