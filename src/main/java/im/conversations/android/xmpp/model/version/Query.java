/*
 * Empty element; same simple name as the socks5 Query, so qualify one.
 */
package im.conversations.android.xmpp.model.version;

import im.conversations.android.xmpp.model.Extension;

public class Query extends Extension {

  public Query() {
    super(Query.class);
  }
}
