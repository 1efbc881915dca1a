/*
 * Element whose name and namespace are Extensions' entry for NoCopy.
 */
package im.conversations.android.xmpp.model.hints;

import im.conversations.android.xmpp.model.Extension;

public class NoCopy extends Extension {

  public NoCopy() {
    super(NoCopy.class);
  }
}
