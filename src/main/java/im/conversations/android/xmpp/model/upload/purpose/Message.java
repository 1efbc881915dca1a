/*
 * Empty element; shares its simple name with the stanza Message, so qualify one.
 */
package im.conversations.android.xmpp.model.upload.purpose;

import im.conversations.android.xmpp.model.Extension;

public class Message extends Extension {

  public Message() {
    super(Message.class);
  }
}
