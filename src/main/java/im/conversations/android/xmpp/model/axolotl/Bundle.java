/*
 * Its no-arg constructor serves ExtensionFactory's reflective creation, with naming from
 * Extensions.
 */
package im.conversations.android.xmpp.model.axolotl;

import im.conversations.android.xmpp.model.Extension;

public class Bundle extends Extension {

  public Bundle() {
    super(Bundle.class);
  }
}
