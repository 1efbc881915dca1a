package im.conversations.android.xmpp.model.sasl2;

import im.conversations.android.xmpp.model.Extension;

/**
 * Extension subclass with no state; same simple name as the sasl Failure.
 */
public class Failure extends Extension {

  public Failure() {
    super(Failure.class);
  }
}
