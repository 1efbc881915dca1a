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

  /** A message without a type attribute, or with one not understood, is a normal one. */
  public Type getType() {
    final Type type = typeOf(Type.values());
    return type == null ? Type.NORMAL : type;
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
