/*
 * Starts two connected services, alice and bob, each with a one-to-one conversation pointing at
 * the other, and checks what SovereignPollManager.createPoll sends. The delivered body must have a
 * fixed layout ending in a poll id, and alice's copy must equal it and carry the sent status.
 * Polls with no options or no question must produce no message on either side. Both services are
 * destroyed after each test.
 */
package eu.pelnemex.conversations.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import eu.pelnemex.conversations.Servers;
import eu.pelnemex.conversations.entities.Conversation;
import eu.pelnemex.conversations.entities.Message;
import eu.pelnemex.conversations.xmpp.Jid;

import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Polls: the server's poll id, then the poll text from alice to bob; nothing sent for a rejected poll. */
@RunWith(RobolectricTestRunner.class)
public class SovereignPollManagerTest {

    private XmppConnectionService alice;
    private XmppConnectionService bob;
    private Conversation withBob;
    private Conversation withAlice;

    @Before
    public void setUp() {
        alice = Servers.startService("alice");
        bob = Servers.startService("bob");
        withBob = alice.findOrCreateConversation(Servers.account(alice), Jid.of("bob@localhost"), false);
        withAlice = bob.findOrCreateConversation(Servers.account(bob), Jid.of("alice@localhost"), false);
    }

    @After
    public void tearDown() {
        alice.onDestroy();
        bob.onDestroy();
    }

    @Test
    public void pollTextReachesContact() {
        // The nanoTime suffix makes the question unique, so messages left on the server by earlier
        // runs are not matched.
        final String question = "Lunch " + System.nanoTime() + "?";
        SovereignPollManager.createPoll(alice, withBob, question, List.of("Pizza", "Soup"));
        Servers.await(() -> !with(withAlice, question).isEmpty());
        final String body = with(withAlice, question).get(0).getBody();
        // Expected layout: chart emoji, question, each option numbered from 0 on its own line, a
        // blank line, then "Poll ID:" and a non-blank id; Pattern.quote keeps the question's "?"
        // literal.
        assertTrue(body, body.matches("\uD83D\uDCCA " + Pattern.quote(question) + "\n0\\. Pizza\n1\\. Soup\n\nPoll ID: \\S+"));
        // The first message in alice's conversation is her copy of the poll, which must match what
        // bob received word for word.
        final Message sent = withBob.getMessages().get(0);
        assertEquals(body, sent.getBody());
        assertEquals(Message.STATUS_SEND, sent.getStatus());
    }

    @Test
    public void invalidPollSendsNothing() {
        final String tag = Long.toString(System.nanoTime());
        // An empty option list and an empty question are both to be rejected, and the marker poll
        // after them is valid.
        SovereignPollManager.createPoll(alice, withBob, "No options " + tag, List.of());
        SovereignPollManager.createPoll(alice, withBob, "", List.of("Rejected " + tag));
        SovereignPollManager.createPoll(alice, withBob, "Marker " + tag, List.of("Yes"));
        // The marker is sent last, so once it has arrived the rejected calls had their chance to
        // send; exactly one message containing the tag may then exist on each side.
        Servers.await(() -> !with(withAlice, "Marker " + tag).isEmpty());
        assertEquals(1, with(withAlice, tag).size());
        assertEquals(1, withBob.getMessages().size());
    }

    private static List<Message> with(final Conversation conversation, final String text) {
        return conversation.getMessages().stream().filter(m -> m.getBody().contains(text)).collect(Collectors.toList());
    }
}
