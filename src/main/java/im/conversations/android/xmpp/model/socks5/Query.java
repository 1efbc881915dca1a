/*
 * Member-less element; same simple name as version Query, so qualify one.
 */
package im.conversations.android.xmpp.model.socks5;

import im.conversations.android.xmpp.model.Extension;

public class Query extends Extension {

  public Query() {
    super(Query.class);
  }
}
