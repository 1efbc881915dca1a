package im.conversations.android.xmpp.model.sasl2;

import im.conversations.android.xmpp.model.Extension;

/**
 * Bare Extension subclass adding nothing beyond a constructor that hands
 * AuthorizationIdentifier.class upward.
 */
public class AuthorizationIdentifier extends Extension {

  public AuthorizationIdentifier() {
    super(AuthorizationIdentifier.class);
  }
}
