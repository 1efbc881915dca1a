package im.conversations.android.xmpp.model.sasl2;

import im.conversations.android.xmpp.model.Extension;

/**
 * Extension subclass adding nothing; its no-argument constructor hands Inline.class upward.
 */
public class Inline extends Extension {

  public Inline() {
    super(Inline.class);
  }
}
