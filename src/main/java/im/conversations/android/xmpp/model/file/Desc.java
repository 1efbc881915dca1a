/*
 * Public no-arg constructor lets ExtensionFactory build this element reflectively.
 */
package im.conversations.android.xmpp.model.file;

import im.conversations.android.xmpp.model.Extension;

public class Desc extends Extension {

  public Desc() {
    super(Desc.class);
  }
}
