/*
 * Element model whose tag and namespace are resolved from Extensions by class.
 */
package im.conversations.android.xmpp.model.avatar;

import im.conversations.android.xmpp.model.Extension;

public class Metadata extends Extension {

  public Metadata() {
    super(Metadata.class);
  }
}
