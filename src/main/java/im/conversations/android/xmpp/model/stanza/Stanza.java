package im.conversations.android.xmpp.model.stanza;

import eu.pelnemex.conversations.xmpp.Jid;
import im.conversations.android.xmpp.model.Extension;

/** The addressing shared by iq, message and presence. */
public abstract class Stanza extends Extension {

  protected Stanza(final Class<? extends Stanza> clazz) {
    super(clazz);
  }

  public void setTo(final Jid to) {
    setAttribute("to", to == null ? null : to.toString());
  }

  public Jid getFrom() {
    final String from = getAttribute("from");
    return from == null ? null : Jid.of(from);
  }

  public String getId() {
    return getAttribute("id");
  }

  public void setId(final String id) {
    setAttribute("id", id);
  }

  /** The constant the type attribute names, ignoring case, or null when it names none. */
  protected <T extends Enum<T>> T typeOf(final T[] types) {
    for (final T type : types) {
      if (type.name().equalsIgnoreCase(getAttribute("type"))) {
        return type;
      }
    }
    return null;
  }
}
