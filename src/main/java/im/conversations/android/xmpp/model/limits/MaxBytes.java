/*
 * Bare Extension subclass; construction passes MaxBytes.class to the Extension constructor.
 */
package im.conversations.android.xmpp.model.limits;

import im.conversations.android.xmpp.model.Extension;

public class MaxBytes extends Extension {

  public MaxBytes() {
    super(MaxBytes.class);
  }
}
