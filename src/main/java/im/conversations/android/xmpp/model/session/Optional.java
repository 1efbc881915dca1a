package im.conversations.android.xmpp.model.session;

import im.conversations.android.xmpp.model.Extension;

/**
 * Plain Extension subtype; its simple name matches java.util.Optional, so watch imports.
 */
public class Optional extends Extension {

  public Optional() {
    super(Optional.class);
  }
}
