/*
 * Builds and serializes XML trees for the connection and the reader. Child-adding methods return
 * the child, so nested stanzas are built by chaining, as in addChild("bind",
 * ns).addChild("resource").setContent(...). toString writes attributes in insertion order, then
 * escaped content and then children, recursively.
 */
package eu.pelnemex.conversations.xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An XML element: name, attributes (the namespace is the xmlns attribute), child elements and text
 * content. toString gives its escaped XML text.
 */
public class Element {

    private final String name;
    /**
     * Insertion-ordered, so serialized attributes appear in the order they were set, with xmlns
     * first for elements built with a namespace.
     */
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final List<Element> children = new ArrayList<>();
    private String content;

    public Element(final String name) {
        this.name = name;
    }

    /**
     * The namespace is stored as an ordinary xmlns attribute, so setAttribute("xmlns", ...)
     * changes it later.
     */
    public Element(final String name, final String namespace) {
        this.name = name;
        setAttribute("xmlns", namespace);
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return getAttribute("xmlns");
    }

    public Element addChild(final Element child) {
        children.add(child);
        return child;
    }

    public Element addChild(final String name) {
        return addChild(new Element(name));
    }

    public Element addChild(final String name, final String namespace) {
        return addChild(new Element(name, namespace));
    }

    public List<Element> getChildren() {
        return children;
    }

    /** A child without its own xmlns attribute shares this element's namespace. */
    public Element findChild(final String name) {
        for (final Element child : children) {
            if (child.name.equals(name)) {
                return child;
            }
        }
        return null;
    }

    public Element findChild(final String name, final String namespace) {
        for (final Element child : children) {
            final String ns = child.getNamespace();
            // The fallback looks only one level up. A child without xmlns counts as being in this
            // element's own xmlns, not a grandparent's. The namespace argument must not be null.
            if (child.name.equals(name) && namespace.equals(ns == null ? getNamespace() : ns)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Null removes the attribute, so stored values are never null and escape never sees null from
     * attributes.
     */
    public Element setAttribute(final String name, final String value) {
        if (value == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, value);
        }
        return this;
    }

    public String getAttribute(final String name) {
        return attributes.get(name);
    }

    public Element setContent(final String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return content;
    }

    private String startTag() {
        final StringBuilder builder = new StringBuilder("<").append(name);
        for (final Map.Entry<String, String> attribute : attributes.entrySet()) {
            builder.append(' ').append(attribute.getKey()).append("=\"")
                    .append(escape(attribute.getValue())).append('"');
        }
        return builder.append('>').toString();
    }

    @Override
    public String toString() {
        final String start = startTag();
        // An element with no children and no content becomes self-closing: "<presence>" turns into
        // "<presence/>".
        if (children.isEmpty() && content == null) {
            return start.substring(0, start.length() - 1) + "/>";
        }
        final StringBuilder builder = new StringBuilder(start);
        // Content is written before any children.
        if (content != null) {
            builder.append(escape(content));
        }
        for (final Element child : children) {
            builder.append(child);
        }
        return builder.append("</").append(name).append('>').toString();
    }

    /**
     * Ampersands are replaced first, so later entities are not escaped twice: "a<b&c" becomes
     * "a&lt;b&amp;c". Null text throws.
     */
    public static String escape(final String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
