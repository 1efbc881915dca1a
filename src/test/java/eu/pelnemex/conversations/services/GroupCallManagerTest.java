/*
 * End-to-end tests of GroupCallManager against the live server, with alice and bob each running a
 * full service. In a one-to-one chat, a call request gives a session whose URL and token depend on
 * the role sent, opens GroupCallActivity, and delivers the join link to bob as a chat message. In
 * a group chat, the invite reaches members once, rings bob with a notification that opens the
 * call, and the caller's own reflected invite must not ring alice. GroupCallManager keeps its
 * session statically, so it is cleared after each test and between the two rounds of the group
 * test.
 */
package eu.pelnemex.conversations.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import eu.pelnemex.conversations.Servers;
import eu.pelnemex.conversations.entities.Account;
import eu.pelnemex.conversations.entities.Conversation;
import eu.pelnemex.conversations.entities.Message;
import eu.pelnemex.conversations.ui.GroupCallActivity;
import eu.pelnemex.conversations.xmpp.Jid;
import eu.pelnemex.conversations.xmpp.XmppConnection;

import im.conversations.android.xmpp.model.stanza.Presence;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Group call request: session from the server (or the fallback), invite to the contact, call screen, ring in group chats. */
@RunWith(RobolectricTestRunner.class)
public class GroupCallManagerTest {

    /**
     * The one-to-one call room the tests expect for alice with bob.
     */
    private static final String ROOM = "call-alice-localhost-bob-localhost@conference.localhost";

    private XmppConnectionService alice;
    private XmppConnectionService bob;

    @Before
    public void setUp() {
        alice = Servers.startService("alice");
        bob = Servers.startService("bob");
    }

    @After
    public void tearDown() {
        // The session is static, so leaving it set would let the next test read this test's call.
        GroupCallManager.clearSession();
        alice.onDestroy();
        bob.onDestroy();
    }

    @Test
    public void moderatorCallInvitesContactAndOpensCallScreen() {
        // With role moderator the server answers with a mediasoup session carrying a non-empty
        // token.
        final GroupCallManager.CallSession session = call("moderator");
        assertEquals("mediasoup", session.type);
        assertEquals("https://meet.localhost/call-alice-localhost-bob-localhost", session.url);
        assertEquals(ROOM, session.room);
        assertFalse(session.token.isEmpty());
        // Bob's copy of the chat must contain the invite whose link appends the token as a query
        // parameter.
        awaitInvite(bob.findOrCreateConversation(Servers.account(bob), Jid.of("alice@localhost"), false),
                session.url + "?token=" + session.token);
    }

    @Test
    public void serverErrorFallsBackToOwnServerUrl() {
        // Role king gets an error from the server, so the session falls back to the own-server
        // URL.
        final GroupCallManager.CallSession session = call("king");
        // The room JID is URL-encoded in the query, so its @ appears as %40.
        assertEquals("https://localhost/groupcall/?room=call-alice-localhost-bob-localhost%40conference.localhost", session.url);
        // With no token the invite below is the bare URL, with no query parameter appended.
        assertNull(session.token);
        awaitInvite(bob.findOrCreateConversation(Servers.account(bob), Jid.of("alice@localhost"), false), session.url);
    }

    @Test
    public void groupChatCallRingsMembers() {
        final Jid room = Jid.of("room@conference.localhost");
        final Conversation inAlice = alice.findOrCreateConversation(Servers.account(alice), room, true);
        final Conversation inBob = bob.findOrCreateConversation(Servers.account(bob), room, true);
        // A one-element array lets the lambda count polls; the ping is resent on polls 0, 25, 50
        // and so on, about every half second or more, until bob sees a message, since the room may
        // not be joined yet.
        final int[] tick = {0};
        Servers.await(() -> {
            if (tick[0]++ % 25 == 0) alice.sendMessage(new Message(inAlice, "ping", Message.ENCRYPTION_NONE));
            return !inBob.getMessages().isEmpty();
        });
        // a second connection of bob's in the room sees each groupchat body as any client would
        final List<String> bodies = new CopyOnWriteArrayList<>();
        // Logs in as bob again from a separate connection, independent of bob's service.
        final Account watcherAccount = new Account(Jid.of("bob@localhost"), "bobpass", Servers.HOST, Servers.PORT, true);
        // String.valueOf turns a message with no body into the text null rather than a null entry.
        final XmppConnection watcher = new XmppConnection(watcherAccount, m -> bodies.add(String.valueOf(m.getBody())));
        watcher.connect();
        Servers.await(() -> watcherAccount.getStatus() == Account.State.ONLINE);
        final Presence join = new Presence();
        join.setTo(room.withResource("watcher"));
        // The muc namespace child makes this presence a room join under the resource watcher.
        join.addChild("x", "http://jabber.org/protocol/muc");
        watcher.sendPresencePacket(join);
        // Seeing an earlier ping shows the watcher is in the room before the call starts.
        Servers.await(() -> bodies.contains("ping"));
        GroupCallManager.requestGroupCall(alice, inAlice, "participant");
        Servers.await(() -> GroupCallManager.getSession() != null);
        final GroupCallManager.CallSession session = GroupCallManager.getSession();
        // In a group chat the session URL ends in the room's local part, room.
        assertEquals("https://meet.localhost/room", session.url);
        final String invite = session.url + "?token=" + session.token;
        awaitInvite(inBob, invite);
        final NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Waits for the call notification that bob's service posts for the incoming invite.
        Servers.await(() -> shadowOf(manager).getNotification(0x01000000) != null);
        final Notification notification = shadowOf(manager).getNotification(0x01000000);
        assertEquals("alice@localhost started a group call", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        final Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // The notification opens the call with the full invite link, including the token, and the
        // room JID as extras.
        assertEquals(invite, open.getStringExtra("sov_url"));
        assertEquals("room@conference.localhost", open.getStringExtra("sov_room"));
        alice.sendMessage(new Message(inAlice, "after the call", Message.ENCRYPTION_NONE));
        // A later message arriving proves every earlier groupchat message reached the watcher
        // before counting.
        Servers.await(() -> bodies.contains("after the call"));
        watcher.disconnect();
        // The invite was sent to the room exactly once, not once per member or retry.
        assertEquals(1, bodies.stream().filter(body -> body.contains(invite)).count());
        // the caller's own reflected ring is no incoming call: alone in a room, alice posts nothing
        manager.cancelAll();
        GroupCallManager.clearSession();
        final Conversation solo = alice.findOrCreateConversation(Servers.account(alice), Jid.of("solo@conference.localhost"), true);
        GroupCallManager.requestGroupCall(alice, solo, "participant");
        // Waiting for the ring reflected back as received proves alice processed her own invite.
        Servers.await(() -> received(solo, "\uD83D\uDCDE Group call started"));
        alice.sendMessage(new Message(solo, "after the ring", Message.ENCRYPTION_NONE));
        // This later message is processed after the ring, so any notification the ring triggered
        // is posted by now.
        Servers.await(() -> received(solo, "after the ring"));
        assertNull(shadowOf(manager).getNotification(0x01000000));
    }

    /**
     * Only received messages count, so alice's outgoing copy does not match; a message with a null
     * body would throw here.
     */
    private static boolean received(final Conversation conversation, final String prefix) {
        return conversation.getMessages().stream()
                .anyMatch(m -> m.getStatus() == Message.STATUS_RECEIVED && m.getBody().startsWith(prefix));
    }

    private GroupCallManager.CallSession call(final String role) {
        final Conversation withBob = alice.findOrCreateConversation(Servers.account(alice), Jid.of("bob@localhost"), false);
        GroupCallManager.requestGroupCall(alice, withBob, role);
        final Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the started intent, so the value is kept in the array
        // for the check below.
        Servers.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(GroupCallActivity.class.getName(), started[0].getComponent().getClassName());
        // Read only after the activity started, by which point the session has been set.
        return GroupCallManager.getSession();
    }

    /**
     * Matches the exact invite body: the fixed prefix, a newline, then the URL passed in.
     */
    private static void awaitInvite(final Conversation conversation, final String url) {
        Servers.await(() -> conversation.getMessages().stream()
                .anyMatch(m -> m.getBody().equals("\uD83D\uDCDE Group call started — tap to join:\n" + url)));
    }
}
