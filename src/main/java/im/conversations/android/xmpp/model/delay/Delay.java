/*
 * Passes its own class so the mapped name and namespace apply.
 */
package im.conversations.android.xmpp.model.delay;

import im.conversations.android.xmpp.model.Extension;

public class Delay extends Extension {

  public Delay() {
    super(Delay.class);
  }
}
