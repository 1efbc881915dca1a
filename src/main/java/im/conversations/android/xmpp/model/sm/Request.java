/*
 * Empty element; shares its simple name with the upload Request, so qualify one.
 */
package im.conversations.android.xmpp.model.sm;

import im.conversations.android.xmpp.model.Extension;

public class Request extends Extension {

  public Request() {
    super(Request.class);
  }
}
