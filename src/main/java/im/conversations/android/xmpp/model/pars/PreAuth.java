/*
 * Extension subtype whose only constructor hands PreAuth.class to the Extension constructor.
 */
package im.conversations.android.xmpp.model.pars;

import im.conversations.android.xmpp.model.Extension;

public class PreAuth extends Extension {

  public PreAuth() {
    super(PreAuth.class);
  }
}
