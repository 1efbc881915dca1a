/*
 * Extension subclass adding nothing; construction passes After.class to the Extension constructor.
 */
package im.conversations.android.xmpp.model.rsm;

import im.conversations.android.xmpp.model.Extension;

public class After extends Extension {

  public After() {
    super(After.class);
  }
}
