/*
 * Marker element with no members; constructed with StreamManagement.class for Extension.
 */
package im.conversations.android.xmpp.model.sm;

import im.conversations.android.xmpp.model.Extension;

public class StreamManagement extends Extension {

  public StreamManagement() {
    super(StreamManagement.class);
  }
}
