/*
 * Empty element; the constructor hands Features.class to the Extension constructor.
 */
package im.conversations.android.xmpp.model.streams;

import im.conversations.android.xmpp.model.Extension;

public class Features extends Extension {

  public Features() {
    super(Features.class);
  }
}
