/*
 * Here Extensions.class means this model class, not the registry sharing its simple name.
 */
package im.conversations.android.xmpp.model.bookmark2;

import im.conversations.android.xmpp.model.Extension;

public class Extensions extends Extension {

  public Extensions() {
    super(Extensions.class);
  }
}
