/*
 * Passes Resource.class so Extension reads the mapped name and namespace.
 */
package im.conversations.android.xmpp.model.bind;

import im.conversations.android.xmpp.model.Extension;

public class Resource extends Extension {

  public Resource() {
    super(Resource.class);
  }
}
