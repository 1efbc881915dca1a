package im.conversations.android.xmpp.model.sasl2;

import im.conversations.android.xmpp.model.Extension;

/**
 * Memberless Extension subclass whose single constructor supplies UserAgent.class to Extension.
 */
public class UserAgent extends Extension {

  public UserAgent() {
    super(UserAgent.class);
  }
}
