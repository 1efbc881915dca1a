/*
 * Holds one account's settings, its connection and its current state. The constructor fixes the
 * address, password, host, port and enabled flag. The connection is attached afterwards through
 * setXmppConnection, and the status starts OFFLINE and is then moved by the connection's own
 * thread as it connects.
 */
package eu.pelnemex.conversations.entities;

import eu.pelnemex.conversations.xmpp.Jid;
import eu.pelnemex.conversations.xmpp.XmppConnection;

/** An XMPP account: its address, password, the host and port to connect to, and its state. */
public class Account {

    /**
     * XmppConnection.run sets these: CONNECTING when it starts, ONLINE after the resource is
     * bound, UNAUTHORIZED when authentication fails, OFFLINE when the server ends the stream and
     * CONNECTION_FAILED on an I/O error.
     */
    public enum State {
        OFFLINE,
        CONNECTING,
        ONLINE,
        UNAUTHORIZED,
        CONNECTION_FAILED
    }

    private final Jid jid;
    private final String password;
    private final String hostname;
    private final int port;
    private final boolean enabled;
    /**
     * Null until the service attaches a connection right after constructing the account.
     */
    private XmppConnection xmppConnection;
    /**
     * Volatile because the connection's thread writes it while other threads read it.
     */
    private volatile State status = State.OFFLINE;

    public Account(final Jid jid, final String password, final String hostname, final int port, final boolean enabled) {
        this.jid = jid;
        this.password = password;
        this.hostname = hostname;
        this.port = port;
        this.enabled = enabled;
    }

    public Jid getJid() {
        return jid;
    }

    /** The domain of the account's JID. */
    public String getServer() {
        return jid.getDomain();
    }

    public String getPassword() {
        return password;
    }

    public String getHostname() {
        return hostname;
    }

    public int getPort() {
        return port;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public XmppConnection getXmppConnection() {
        return xmppConnection;
    }

    public void setXmppConnection(final XmppConnection xmppConnection) {
        this.xmppConnection = xmppConnection;
    }

    public State getStatus() {
        return status;
    }

    public void setStatus(final State status) {
        this.status = status;
    }
}
