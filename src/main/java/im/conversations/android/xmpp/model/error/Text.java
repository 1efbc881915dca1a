/*
 * Distinct from Jingle.Text, since each resolves its name through its own class.
 */
package im.conversations.android.xmpp.model.error;

import im.conversations.android.xmpp.model.Extension;

public class Text extends Extension {

  public Text() {
    super(Text.class);
  }
}
