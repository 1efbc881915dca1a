package im.conversations.android.xmpp.model.stanza;

import java.util.Locale;

public class Message extends Stanza {

  public Message() {
    super(Message.class);
  }

  public Message(final Type type) {
    this();
    setAttribute("type", type.name().toLowerCase(Locale.ROOT));
  }

  /** A message without a type attribute is a normal one. */
  public Type getType() {
    final String type = getAttribute("type");
    return type == null ? Type.NORMAL : Type.valueOf(type.toUpperCase(Locale.ROOT));
  }

  public String getBody() {
    final var body = findChild("body");
    return body == null ? null : body.getContent();
  }

  public enum Type {
    CHAT,
    ERROR,
    GROUPCHAT,
    HEADLINE,
    NORMAL
  }
}
