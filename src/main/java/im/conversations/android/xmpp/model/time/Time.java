/*
 * Member-less model element, built by handing Time.class to Extension.
 */
package im.conversations.android.xmpp.model.time;

import im.conversations.android.xmpp.model.Extension;

public class Time extends Extension {

  public Time() {
    super(Time.class);
  }
}
