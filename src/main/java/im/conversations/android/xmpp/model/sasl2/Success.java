package im.conversations.android.xmpp.model.sasl2;

import im.conversations.android.xmpp.model.Extension;

/**
 * Bare Extension subclass; same simple name as the sasl Success type.
 */
public class Success extends Extension {

  public Success() {
    super(Success.class);
  }
}
