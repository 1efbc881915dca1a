/*
 * Element named through Extensions' entry for this Bind class.
 */
package im.conversations.android.xmpp.model.bind;

import im.conversations.android.xmpp.model.Extension;

public class Bind extends Extension {

  public Bind() {
    super(Bind.class);
  }
}
