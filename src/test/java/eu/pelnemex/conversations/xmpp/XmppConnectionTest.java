/*
 * Opens XmppConnection objects for alice without the service and checks how IQ futures and send
 * calls behave. connect() builds an account for a given password and port, starts it and waits for
 * a target state, and records every connection for the @After method to disconnect. failure()
 * unwraps the cause of an ExecutionException and treats a future that completes normally within 10
 * s as an error. One test uses a hand-written server on a local socket that logs the client in and
 * then closes while an IQ is pending.
 */
package eu.pelnemex.conversations.xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import eu.pelnemex.conversations.Servers;
import eu.pelnemex.conversations.entities.Account;

import com.google.common.util.concurrent.ListenableFuture;

import im.conversations.android.xmpp.model.stanza.Iq;
import im.conversations.android.xmpp.model.stanza.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The connection's IQ futures and failure states, against prosody and a fake server that hangs up. */
@RunWith(RobolectricTestRunner.class)
public class XmppConnectionTest {

    /**
     * The namespace of the ai child that ask() builds; the reply's answer is read from an ai child
     * in the same namespace.
     */
    private static final String AI = "urn:sovereign:ai:0";
    /**
     * The fake server sends this twice, once for each stream opening (before and after
     * authentication), and the string is left open so features can be appended to it.
     */
    private static final String HEADER = "<?xml version='1.0'?><stream:stream xmlns='jabber:client'"
            + " xmlns:stream='http://etherx.jabber.org/streams' id='s1' from='localhost' version='1.0'><stream:features>";
    private final List<XmppConnection> connections = new ArrayList<>();

    @After
    public void disconnect() {
        connections.forEach(XmppConnection::disconnect);
    }

    private XmppConnection connect(final String password, final int port, final Account.State state) {
        final Account account = new Account(Jid.of("alice@localhost"), password, Servers.HOST, port, true);
        final XmppConnection connection = new XmppConnection(account, m -> {});
        connections.add(connection);
        connection.connect();
        // Blocks until the account reaches the expected state, whether ONLINE, UNAUTHORIZED or
        // CONNECTION_FAILED, so each test starts from a settled state.
        Servers.await(() -> account.getStatus() == state);
        return connection;
    }

    private static Iq ask(final String prompt) {
        final Iq iq = new Iq(Iq.Type.SET);
        iq.setTo(Jid.of("localhost"));
        iq.addChild("ai", AI).setAttribute("action", "ask").setAttribute("prompt", prompt);
        return iq;
    }

    private static Throwable failure(final ListenableFuture<Iq> future) throws Exception {
        try {
            future.get(10, TimeUnit.SECONDS);
        } catch (final ExecutionException e) {
            return e.getCause();
        }
        // Reached only when get returns a value; a timeout throws TimeoutException instead, which
        // also fails the test.
        throw new AssertionError("future completed");
    }

    @Test
    public void repliesCompleteOrFailTheirFutures() throws Exception {
        final XmppConnection connection = connect("alicepass", Servers.PORT, Account.State.ONLINE);
        // The failing request goes first, which shows that its error reply does not disturb the
        // second request's future.
        final ListenableFuture<Iq> bad = connection.sendIqPacket(ask(null));
        final ListenableFuture<Iq> good = connection.sendIqPacket(ask("two words"));
        final Iq result = good.get(10, TimeUnit.SECONDS);
        assertEquals(Iq.Type.RESULT, result.getType());
        // The reply adds a word count, 2 for "two words".
        assertEquals("You asked: two words (2 words)", result.findChild("ai", AI).getContent());
        // An error reply completes its future exceptionally with IqErrorException rather than with
        // an error-typed Iq.
        assertTrue(failure(bad) instanceof XmppConnection.IqErrorException);
    }

    @Test
    public void failedLoginsRefuseToSend() throws Exception {
        final int closedPort;
        // Binding port 0 gets a free port, and closing it at once leaves nothing listening there,
        // so the connection attempt fails.
        try (ServerSocket server = new ServerSocket(0)) {
            closedPort = server.getLocalPort();
        }
        for (final XmppConnection connection : List.of(connect("wrong", Servers.PORT, Account.State.UNAUTHORIZED),
                connect("alicepass", closedPort, Account.State.CONNECTION_FAILED))) {
            final ListenableFuture<Iq> future = connection.sendIqPacket(ask("hi"));
            // isDone is checked before failure(): after a failed login, sendIqPacket fails the
            // future at once rather than queueing the request.
            assertTrue(future.isDone());
            assertTrue(failure(future) instanceof IOException);
            // sendMessagePacket signals refusal by returning false.
            assertFalse(connection.sendMessagePacket(new Message(Message.Type.CHAT)));
        }
    }

    @Test
    public void lostConnectionFailsPendingIqs() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            // The fake server reads up to each expected marker and answers with a canned reply: a
            // stream header offering PLAIN, SASL success, a second header offering bind, and a
            // result carrying the bind iq's id. After the next iq it returns, and closing the
            // socket cuts the connection while that iq waits for an answer.
            final Thread fake = new Thread(() -> {
                try (Socket socket = server.accept()) {
                    final InputStream in = socket.getInputStream();
                    final OutputStream out = socket.getOutputStream();
                    expect(in, "localhost'>");
                    write(out, HEADER + "<mechanisms xmlns='urn:ietf:params:xml:ns:xmpp-sasl'>"
                            + "<mechanism>PLAIN</mechanism></mechanisms></stream:features>");
                    expect(in, "</auth>");
                    write(out, "<success xmlns='urn:ietf:params:xml:ns:xmpp-sasl'/>");
                    expect(in, "localhost'>");
                    write(out, HEADER + "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/></stream:features>");
                    // The client writes attributes in double quotes, so the id is taken from
                    // id="..." in the text read up to </iq>.
                    final Matcher id = Pattern.compile("id=\"([^\"]+)\"").matcher(expect(in, "</iq>"));
                    id.find();
                    write(out, "<iq type='result' id='" + id.group(1) + "'/>");
                    expect(in, "</iq>");
                } catch (final IOException e) {
                    // An AssertionError on this thread does not fail the test by itself; the test
                    // fails through the main thread's checks on the future.
                    throw new AssertionError(e);
                }
            });
            fake.start();
            final XmppConnection connection = connect("alicepass", server.getLocalPort(), Account.State.ONLINE);
            // The pending iq's future must fail with IOException once the server closes the
            // socket.
            assertTrue(failure(connection.sendIqPacket(ask("hi"))) instanceof IOException);
            // The timed join keeps a stuck fake server from holding the test for more than 10 s.
            fake.join(10_000);
        }
    }

    /**
     * Reads one byte at a time, casting each to char, which gives the right text for ASCII input
     * such as these markers. It returns everything read, and an early end of stream fails the
     * test.
     */
    private static String expect(final InputStream in, final String end) throws IOException {
        final StringBuilder read = new StringBuilder();
        while (read.indexOf(end) < 0) {
            final int c = in.read();
            if (c < 0) {
                fail("fake server: stream ended before " + end);
            }
            read.append((char) c);
        }
        return read.toString();
    }

    private static void write(final OutputStream out, final String xml) throws IOException {
        out.write(xml.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
