/*
 * Element whose name and namespace come from Extensions' entry for RequestToken.
 */
package im.conversations.android.xmpp.model.fast;

import im.conversations.android.xmpp.model.Extension;

public class RequestToken extends Extension {

  public RequestToken() {
    super(RequestToken.class);
  }
}
