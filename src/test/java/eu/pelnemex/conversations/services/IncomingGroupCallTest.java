/*
 * Runs bob as a full service and alice as a bare connection that only records the sender of each
 * message it receives. One test has alice send a call invite element, checks that bob's service
 * posts a notification whose tap opens GroupCallActivity with the call's URL and room, and whose
 * dismissal reaches SovGroupCallDismissReceiver and removes it. The other checks that bob files
 * alice's chat message in their conversation but not her error message. connect must finish, with
 * alice online, before either test sends.
 */
package eu.pelnemex.conversations.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import eu.pelnemex.conversations.Servers;
import eu.pelnemex.conversations.entities.Account;
import eu.pelnemex.conversations.entities.Conversation;
import eu.pelnemex.conversations.receiver.SovGroupCallDismissReceiver;
import eu.pelnemex.conversations.ui.GroupCallActivity;
import eu.pelnemex.conversations.xmpp.Jid;
import eu.pelnemex.conversations.xmpp.XmppConnection;

import im.conversations.android.xmpp.model.stanza.Message;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** Bob's service turns an incoming call invite into a notification, and files chat messages. */
@RunWith(RobolectricTestRunner.class)
public class IncomingGroupCallTest {

    /**
     * The call notification id, the same value GroupCallManagerTest waits on.
     */
    private static final int CALL_NOTIFICATION = 0x01000000;
    /**
     * Written by alice's message callback and read by the polling test thread, hence an atomic
     * reference.
     */
    private final AtomicReference<Jid> bobSeenByAlice = new AtomicReference<>();
    private XmppConnectionService service;
    private XmppConnection alice;

    @Before
    public void connect() {
        service = Servers.startService("bob");
        final Account account = new Account(Jid.of("alice@localhost"), "alicepass", Servers.HOST, Servers.PORT, true);
        // Stores the from address of each message alice gets, which for bob's messages includes
        // his resource.
        alice = new XmppConnection(account, m -> bobSeenByAlice.set(m.getFrom()));
        alice.connect();
        Servers.await(() -> account.getStatus() == Account.State.ONLINE);
    }

    @After
    public void disconnect() {
        alice.disconnect();
        service.onDestroy();
    }

    /**
     * Builds a typed message stanza with only its to address set.
     */
    private static Message message(final Message.Type type, final Jid to) {
        final Message message = new Message(type);
        message.setTo(to);
        return message;
    }

    @Test
    public void callInvitePostsNotificationThatDismissCancels() throws Exception {
        final Message invite = message(Message.Type.CHAT, Jid.of("bob@localhost"));
        // The invite carries room, URL and caller as attributes of one namespaced child; the
        // notification below must echo these values.
        invite.addChild("sovereign-call", "urn:sovereign:groupcall:invite:0").setAttribute("room", "team@conference.localhost")
                .setAttribute("url", "https://meet.localhost/team").setAttribute("caller", "alice@localhost");
        // sendMessagePacket reports whether the packet was sent; false fails at once rather than
        // after a timeout.
        assertTrue(alice.sendMessagePacket(invite));
        final ShadowNotificationManager notifications =
                shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
        Servers.await(() -> notifications.getNotification(CALL_NOTIFICATION) != null);
        final Notification notification = notifications.getNotification(CALL_NOTIFICATION);
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("alice@localhost"));
        final Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // The tap must launch an activity directly, not a broadcast or service.
        assertTrue(shadowOf(notification.contentIntent).isActivityIntent());
        assertEquals(GroupCallActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://meet.localhost/team", open.getStringExtra("sov_url"));
        assertEquals("team@conference.localhost", open.getStringExtra("sov_room"));
        final Intent dismiss = shadowOf(notification.deleteIntent).getSavedIntent();
        assertEquals(SovGroupCallDismissReceiver.class.getName(), dismiss.getComponent().getClassName());
        // Sending the delete intent, as the system does on swipe, must make the receiver cancel
        // the notification.
        notification.deleteIntent.send();
        Servers.await(() -> notifications.getNotification(CALL_NOTIFICATION) == null);
    }

    @Test
    public void chatMessageIsFiledAndErrorMessageIsNot() {
        // Bob pings alice first so she learns his full address, resource included, to send the
        // error message to.
        final Message ping = message(Message.Type.CHAT, Jid.of("alice@localhost"));
        ping.addChild("body").setContent("ping");
        assertTrue(Servers.account(service).getXmppConnection().sendMessagePacket(ping));
        Servers.await(() -> bobSeenByAlice.get() != null);
        // The error message goes out first, so by the time the chat message is filed it has
        // already reached bob.
        for (final Message message : List.of(message(Message.Type.ERROR, bobSeenByAlice.get()),
                message(Message.Type.CHAT, Jid.of("bob@localhost")))) {
            // The body comes from the enum name, so the messages read ERROR from alice and CHAT
            // from alice.
            message.addChild("body").setContent(message.getType() + " from alice");
            assertTrue(alice.sendMessagePacket(message));
        }
        final Conversation conversation =
                service.findOrCreateConversation(Servers.account(service), Jid.of("alice@localhost"), false);
        Servers.await(() -> !conversation.getMessages().isEmpty());
        // Exactly one message proves the error message was not filed alongside the chat one.
        assertEquals(1, conversation.getMessages().size());
        assertEquals("CHAT from alice", conversation.getMessages().get(0).getBody());
        // Fully qualified because Message here names the stanza class imported above.
        assertEquals(eu.pelnemex.conversations.entities.Message.STATUS_RECEIVED, conversation.getMessages().get(0).getStatus());
    }
}
