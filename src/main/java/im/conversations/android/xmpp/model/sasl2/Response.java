package im.conversations.android.xmpp.model.sasl2;

import im.conversations.android.xmpp.model.Extension;

/**
 * Plain Extension subclass; shares the simple name Response with the sasl package.
 */
public class Response extends Extension {

  public Response() {
    super(Response.class);
  }
}
