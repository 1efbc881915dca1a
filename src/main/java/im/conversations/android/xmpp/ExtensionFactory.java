/*
 * Maps an element name and namespace to a model object: the pair, wrapped as an Id, selects an
 * Extension subclass from Extensions' class map, which is then built through its no-argument
 * constructor, while unknown pairs fall back to a plain Element.
 */
package im.conversations.android.xmpp;

import com.google.common.base.Objects;
import eu.pelnemex.conversations.xml.Element;
import im.conversations.android.xmpp.model.Extension;

/** Creates the element for a (name, namespace) pair: its model class, or a plain Element. */
public final class ExtensionFactory {

  private ExtensionFactory() {}

  public static Element create(final String name, final String namespace) {
    final Class<? extends Extension> clazz =
        Extensions.EXTENSION_CLASS_MAP.get(new Id(name, namespace));
    if (clazz == null) {
      return new Element(name, namespace);
    }
    try {
      // A missing or inaccessible no-arg constructor, or an abstract mapped class, ends in
      // IllegalStateException.
      return clazz.getDeclaredConstructor().newInstance();
    } catch (final ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create " + clazz.getName(), e);
    }
  }

  /**
   * Map key; equals and hashCode cover both fields and tolerate nulls, so separately built Ids
   * match.
   */
  public static final class Id {
    public final String name;
    public final String namespace;

    public Id(final String name, final String namespace) {
      this.name = name;
      this.namespace = namespace;
    }

    @Override
    public boolean equals(final Object o) {
      return o instanceof Id
          && Objects.equal(name, ((Id) o).name)
          && Objects.equal(namespace, ((Id) o).namespace);
    }

    @Override
    public int hashCode() {
      return Objects.hashCode(name, namespace);
    }
  }
}
