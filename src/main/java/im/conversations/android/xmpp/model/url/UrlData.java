/*
 * Marker element with no members; only gives Extension UrlData.class.
 */
package im.conversations.android.xmpp.model.url;

import im.conversations.android.xmpp.model.Extension;

public class UrlData extends Extension {

  public UrlData() {
    super(UrlData.class);
  }
}
