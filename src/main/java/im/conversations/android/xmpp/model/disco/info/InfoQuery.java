/*
 * Passes InfoQuery.class so Extension reads its mapped name and namespace.
 */
package im.conversations.android.xmpp.model.disco.info;

import im.conversations.android.xmpp.model.Extension;

public class InfoQuery extends Extension {

  public InfoQuery() {
    super(InfoQuery.class);
  }
}
