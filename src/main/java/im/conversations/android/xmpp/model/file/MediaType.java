/*
 * Public no-arg constructor allows reflective instantiation by ExtensionFactory.
 */
package im.conversations.android.xmpp.model.file;

import im.conversations.android.xmpp.model.Extension;

public class MediaType extends Extension {

  public MediaType() {
    super(MediaType.class);
  }
}
