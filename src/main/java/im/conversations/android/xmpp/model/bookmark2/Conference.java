/*
 * Separate class from bookmark's Conference, looked up under its own class key.
 */
package im.conversations.android.xmpp.model.bookmark2;

import im.conversations.android.xmpp.model.Extension;

public class Conference extends Extension {

  public Conference() {
    super(Conference.class);
  }
}
