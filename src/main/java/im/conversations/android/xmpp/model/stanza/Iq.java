package im.conversations.android.xmpp.model.stanza;

import java.util.Locale;

public class Iq extends Stanza {

  public Iq() {
    super(Iq.class);
  }

  public Iq(final Type type) {
    this();
    setAttribute("type", type.name().toLowerCase(Locale.ROOT));
  }

  public Type getType() {
    final String type = getAttribute("type");
    return type == null ? null : Type.valueOf(type.toUpperCase(Locale.ROOT));
  }

  public enum Type {
    GET,
    SET,
    RESULT,
    ERROR
  }
}
