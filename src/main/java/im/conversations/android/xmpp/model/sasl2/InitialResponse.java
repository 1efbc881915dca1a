package im.conversations.android.xmpp.model.sasl2;

import im.conversations.android.xmpp.model.Extension;

/**
 * Bare Extension subtype whose constructor supplies InitialResponse.class to its parent.
 */
public class InitialResponse extends Extension {

  public InitialResponse() {
    super(InitialResponse.class);
  }
}
