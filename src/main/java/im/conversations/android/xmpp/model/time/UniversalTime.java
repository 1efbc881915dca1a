/*
 * Marker element without members; constructed with UniversalTime.class for Extension.
 */
package im.conversations.android.xmpp.model.time;

import im.conversations.android.xmpp.model.Extension;

public class UniversalTime extends Extension {

  public UniversalTime() {
    super(UniversalTime.class);
  }
}
