/*
 * Plain Extension subclass with a no-argument constructor supplying Count.class to its parent.
 */
package im.conversations.android.xmpp.model.rsm;

import im.conversations.android.xmpp.model.Extension;

public class Count extends Extension {

  public Count() {
    super(Count.class);
  }
}
