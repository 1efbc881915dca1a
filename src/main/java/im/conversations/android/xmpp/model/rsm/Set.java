/*
 * Memberless Extension subclass; its simple name matches java.util.Set, so watch imports.
 */
package im.conversations.android.xmpp.model.rsm;

import im.conversations.android.xmpp.model.Extension;

public class Set extends Extension {

  public Set() {
    super(Set.class);
  }
}
