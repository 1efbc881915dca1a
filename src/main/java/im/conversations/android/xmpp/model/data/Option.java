/*
 * Passes Option.class so Extension takes the mapped name and namespace.
 */
package im.conversations.android.xmpp.model.data;

import im.conversations.android.xmpp.model.Extension;

public class Option extends Extension {

  public Option() {
    super(Option.class);
  }
}
