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

  /** Null when the type attribute is missing or not one of the four. */
  public Type getType() {
    return typeOf(Type.values());
  }

  public enum Type {
    GET,
    SET,
    RESULT,
    ERROR
  }
}
