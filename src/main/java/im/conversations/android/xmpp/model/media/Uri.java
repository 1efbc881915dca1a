/*
 * Extension subtype adding nothing; its no-argument constructor supplies Uri.class upward.
 */
package im.conversations.android.xmpp.model.media;

import im.conversations.android.xmpp.model.Extension;

public class Uri extends Extension {

  public Uri() {
    super(Uri.class);
  }
}
