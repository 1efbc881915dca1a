/*
 * Distinct from bookmark2's Conference, so each resolves its own name and namespace.
 */
package im.conversations.android.xmpp.model.bookmark;

import im.conversations.android.xmpp.model.Extension;

public class Conference extends Extension {

  public Conference() {
    super(Conference.class);
  }
}
