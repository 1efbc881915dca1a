package im.conversations.android.xmpp.model.sasl2;

import im.conversations.android.xmpp.model.Extension;

/**
 * Memberless Extension subclass whose single constructor passes Continue.class to Extension.
 */
public class Continue extends Extension {

  public Continue() {
    super(Continue.class);
  }
}
