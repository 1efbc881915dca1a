package im.conversations.android.xmpp.model;

import eu.pelnemex.conversations.xml.Element;
import im.conversations.android.xmpp.ExtensionFactory;
import im.conversations.android.xmpp.Extensions;

/** An element whose name and namespace are those Extensions maps to its class. */
public class Extension extends Element {

  public Extension(final Class<? extends Extension> clazz) {
    this(Extensions.EXTENSION_CLASS_MAP.inverse().get(clazz));
  }

  private Extension(final ExtensionFactory.Id id) {
    super(id.name, id.namespace);
  }
}
