/*
 * Extension subclass whose only constructor hands Result.class to the parent constructor.
 */
package im.conversations.android.xmpp.model.mam;

import im.conversations.android.xmpp.model.Extension;

public class Result extends Extension {

  public Result() {
    super(Result.class);
  }
}
