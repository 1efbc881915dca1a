/*
 * Member-less model element whose only code passes Os.class upward.
 */
package im.conversations.android.xmpp.model.version;

import im.conversations.android.xmpp.model.Extension;

public class Os extends Extension {

  public Os() {
    super(Os.class);
  }
}
