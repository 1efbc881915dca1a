/*
 * Runs one XMPP session on its own thread, started by connect. run opens the socket and stream,
 * authenticates, re-opens the stream, binds a resource, sends presence and then reads stanzas
 * until the stream ends. IQ replies complete futures stored in pendingIqs, and message stanzas go
 * to the onMessage handler. The online flag and pendingIqs are guarded by this object, and writes
 * are serialized on the writer. Every way out of run ends in failPendingIqs, which clears online
 * and fails any waiting requests.
 */
package eu.pelnemex.conversations.xmpp;

import android.util.Base64;
import android.util.Log;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import eu.pelnemex.conversations.Config;
import eu.pelnemex.conversations.entities.Account;
import eu.pelnemex.conversations.xml.Element;
import eu.pelnemex.conversations.xml.XmlReader;

import im.conversations.android.xmpp.model.stanza.Iq;
import im.conversations.android.xmpp.model.stanza.Message;
import im.conversations.android.xmpp.model.stanza.Presence;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * One account's client-to-server stream over TCP to the account's host and port: stream open,
 * SASL PLAIN, resource bind, then a reader thread that hands incoming stanzas on.
 */
public class XmppConnection implements Runnable {

    private static final String SASL = "urn:ietf:params:xml:ns:xmpp-sasl";

    private final Account account;
    private final Consumer<Message> onMessage;
    /**
     * Requests waiting for a reply, keyed by stanza id. Guarded by this.
     */
    private final Map<String, SettableFuture<Iq>> pendingIqs = new HashMap<>();
    private Socket socket;
    private Writer writer;
    /**
     * True only between a successful resource bind and failPendingIqs. Send methods refuse to
     * write while it is false.
     */
    private boolean online = false;

    public XmppConnection(final Account account, final Consumer<Message> onMessage) {
        this.account = account;
        this.onMessage = onMessage;
    }

    public void connect() {
        // Each call starts a separate thread and session.
        new Thread(this, "xmpp-" + account.getJid()).start();
    }

    public void disconnect() {
        try {
            // Closing the socket makes the reader thread's blocking read fail, which ends run with
            // CONNECTION_FAILED. Failures here are only logged.
            write("</stream:stream>");
            socket.close();
        } catch (final IOException | RuntimeException e) {
            Log.d(Config.LOGTAG, account.getJid() + ": disconnect " + e);
        }
    }

    @Override
    public void run() {
        account.setStatus(Account.State.CONNECTING);
        // try-with-resources closes the socket however run ends.
        try (Socket socket = new Socket()) {
            this.socket = socket;
            // Gives up connecting after 15 seconds.
            socket.connect(new InetSocketAddress(account.getHostname(), account.getPort()), 15_000);
            writer = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
            XmlReader reader = openStream();
            // The SASL PLAIN message: an empty authorization id, the local part and the password,
            // each after a NUL byte, then Base64 encoded without line breaks.
            final String plain = "\0" + account.getJid().getLocal() + "\0" + account.getPassword();
            write(new Element("auth", SASL).setAttribute("mechanism", "PLAIN")
                    .setContent(Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)));
            // The server answers authentication with a single element. Anything but success,
            // including the stream ending, counts as unauthorized.
            final Element auth = reader.readElement();
            if (auth == null || !"success".equals(auth.getName())) {
                account.setStatus(Account.State.UNAUTHORIZED);
                return;
            }
            // After authentication the stream restarts as a new XML document, so a new header is
            // sent and a new reader parses the server's reply.
            reader = openStream();
            final Iq bind = new Iq(Iq.Type.SET);
            bind.setId(nextId());
            bind.addChild("bind", "urn:ietf:params:xml:ns:xmpp-bind").addChild("resource")
                    .setContent("conversations." + nextId().substring(0, 8));
            write(bind);
            final Element bound = reader.readElement();
            // Anything other than an Iq of type result aborts the session.
            if (!(bound instanceof Iq) || ((Iq) bound).getType() != Iq.Type.RESULT) {
                throw new IOException("Resource binding failed: " + bound);
            }
            // Set only now, so requests made before binding fail instead of being written too
            // early.
            synchronized (this) {
                online = true;
            }
            write(new Presence());
            account.setStatus(Account.State.ONLINE);
            Element element;
            // readElement returns null once the server closes its stream element.
            while ((element = reader.readElement()) != null) {
                process(element);
            }
            account.setStatus(Account.State.OFFLINE);
        } catch (final IOException e) {
            Log.d(Config.LOGTAG, account.getJid() + ": connection lost " + e);
            account.setStatus(Account.State.CONNECTION_FAILED);
        } finally {
            // Also runs after the UNAUTHORIZED return, so no future is left waiting.
            failPendingIqs();
        }
    }

    /** Sends the stream header and reads the server's header and stream features. */
    private XmlReader openStream() throws IOException {
        write("<?xml version='1.0'?><stream:stream xmlns='jabber:client'"
                + " xmlns:stream='http://etherx.jabber.org/streams' version='1.0' to='"
                + Element.escape(account.getServer()) + "'>");
        // A new reader over the same socket input, since each stream is its own document.
        final XmlReader reader = new XmlReader(socket.getInputStream());
        reader.readStartTag();
        // The stream features element is read and discarded.
        reader.readElement();
        return reader;
    }

    private void process(final Element element) {
        if (element instanceof Iq) {
            final Iq iq = (Iq) element;
            final SettableFuture<Iq> future;
            synchronized (this) {
                // An IQ with no id or no matching pending entry, and any presence, is ignored.
                future = iq.getId() == null ? null : pendingIqs.remove(iq.getId());
            }
            if (future == null) {
                return;
            }
            if (iq.getType() == Iq.Type.ERROR) {
                // An error reply fails the future with the whole stanza in the exception message.
                future.setException(new IqErrorException(iq));
            } else {
                future.set(iq);
            }
        } else if (element instanceof Message) {
            onMessage.accept((Message) element);
        }
    }

    /** Completes with the matching reply; fails on an error reply or when the connection is lost. */
    public ListenableFuture<Iq> sendIqPacket(final Iq iq) {
        if (iq.getId() == null) {
            iq.setId(nextId());
        }
        final SettableFuture<Iq> future = SettableFuture.create();
        synchronized (this) {
            // The online check and the registration share the lock that failPendingIqs takes. A
            // request is therefore either refused here or failed there, never left waiting.
            if (!online) {
                return Futures.immediateFailedFuture(new IOException(account.getJid() + " is not connected"));
            }
            pendingIqs.put(iq.getId(), future);
        }
        // Written outside the lock. If the write fails, disconnect ends the session, and
        // failPendingIqs then fails this future.
        send(iq);
        return future;
    }

    public boolean sendMessagePacket(final Message message) {
        return send(message);
    }

    public boolean sendPresencePacket(final Presence presence) {
        return send(presence);
    }

    private boolean send(final Element stanza) {
        synchronized (this) {
            if (!online) {
                return false;
            }
        }
        try {
            write(stanza);
            return true;
        } catch (final IOException e) {
            // On a write error the session is torn down and the caller sees false.
            disconnect();
            return false;
        }
    }

    private void write(final Object xml) throws IOException {
        // Locking the writer keeps the reader thread and other senders from interleaving their
        // output.
        synchronized (writer) {
            writer.write(xml.toString());
            writer.flush();
        }
    }

    private void failPendingIqs() {
        final Map<String, SettableFuture<Iq>> failed;
        synchronized (this) {
            online = false;
            // Copies and clears under the lock, then fails the futures outside it, so callbacks
            // that run directly never hold this lock.
            failed = new HashMap<>(pendingIqs);
            pendingIqs.clear();
        }
        for (final SettableFuture<Iq> future : failed.values()) {
            future.setException(new IOException("Connection of " + account.getJid() + " lost"));
        }
    }

    private static String nextId() {
        return UUID.randomUUID().toString();
    }

    /** The failure of an IQ whose reply was of type error. */
    public static class IqErrorException extends Exception {
        public IqErrorException(final Iq response) {
            super(response.toString());
        }
    }
}
