/*
 * Member-less element; same simple name as the sm Request, so qualify one.
 */
package im.conversations.android.xmpp.model.upload;

import im.conversations.android.xmpp.model.Extension;

public class Request extends Extension {

  public Request() {
    super(Request.class);
  }
}
