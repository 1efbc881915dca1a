/*
 * In this package Error names this class, shadowing java.lang.Error.
 */
package im.conversations.android.xmpp.model.error;

import im.conversations.android.xmpp.model.Extension;

public class Error extends Extension {

  public Error() {
    super(Error.class);
  }
}
