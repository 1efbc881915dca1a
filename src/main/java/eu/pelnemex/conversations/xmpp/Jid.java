/*
 * Parses and compares XMPP addresses. of splits a string into local part, domain and resource, and
 * the other methods derive new addresses from those parts. Equality and hashing both use the
 * rebuilt string.
 */
package eu.pelnemex.conversations.xmpp;

import java.util.Objects;

/** An XMPP address: [local@]domain[/resource]. */
public final class Jid {

    private final String local;
    private final String domain;
    private final String resource;

    private Jid(final String local, final String domain, final String resource) {
        this.local = local;
        this.domain = domain;
        this.resource = resource;
    }

    public static Jid of(final String jid) {
        // Splits at the first slash, so a resource may itself contain slashes.
        final int slash = jid.indexOf('/');
        final String bare = slash < 0 ? jid : jid.substring(0, slash);
        final String resource = slash < 0 ? null : jid.substring(slash + 1);
        final int at = bare.indexOf('@');
        // When there is no '@', at is -1, so the whole bare part is the domain: "example.org"
        // gives a null local part.
        final String domain = bare.substring(at + 1);
        if (domain.isEmpty()) {
            // Rejects strings such as "alice@" or "/res".
            throw new IllegalArgumentException("JID without domain: " + jid);
        }
        return new Jid(at < 0 ? null : bare.substring(0, at), domain, resource);
    }

    public Jid asBareJid() {
        // Returns the same instance when there is no resource.
        return resource == null ? this : new Jid(local, domain, null);
    }

    public Jid withResource(final String resource) {
        return new Jid(local, domain, resource);
    }

    public String getLocal() {
        return local;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return (local == null ? "" : local + "@") + domain + (resource == null ? "" : "/" + resource);
    }

    @Override
    public boolean equals(final Object o) {
        // Compares the exact string form, so addresses differing only in letter case are not
        // equal.
        return o instanceof Jid && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return Objects.hash(toString());
    }
}
