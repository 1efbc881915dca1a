/*
 * Named by the name and namespace Extensions maps to IV.
 */
package im.conversations.android.xmpp.model.axolotl;

import im.conversations.android.xmpp.model.Extension;

public class IV extends Extension {

  public IV() {
    super(IV.class);
  }
}
