package im.conversations.android.xmpp.model.sasl;

import im.conversations.android.xmpp.model.Extension;

/**
 * Extension subclass whose constructor supplies Text.class; same simple name as sasl2 Text.
 */
public class Text extends Extension {

  public Text() {
    super(Text.class);
  }
}
