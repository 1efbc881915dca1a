/*
 * Empty model element whose only code gives Extension its class.
 */
package im.conversations.android.xmpp.model.time;

import im.conversations.android.xmpp.model.Extension;

public class TimeZoneOffset extends Extension {

  public TimeZoneOffset() {
    super(TimeZoneOffset.class);
  }
}
