/*
 * Runs as an Android service that owns the account and conversation lists and the account's
 * connection. onCreate builds at most one account from the default preferences, gives its
 * connection a handler, and connects it if it is enabled. Incoming packets go to onMessagePacket
 * on the connection's thread. That method either raises a group call notification or files the
 * message through findOrCreateConversation. Screens bind through XmppConnectionBinder and call
 * sendMessage and findOrCreateConversation directly.
 */
package eu.pelnemex.conversations.services;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.preference.PreferenceManager;

import eu.pelnemex.conversations.R;
import eu.pelnemex.conversations.entities.Account;
import eu.pelnemex.conversations.entities.Conversation;
import eu.pelnemex.conversations.entities.Message;
import eu.pelnemex.conversations.receiver.SovGroupCallDismissReceiver;
import eu.pelnemex.conversations.ui.GroupCallActivity;
import eu.pelnemex.conversations.xml.Element;
import eu.pelnemex.conversations.xmpp.Jid;
import eu.pelnemex.conversations.xmpp.XmppConnection;

import im.conversations.android.xmpp.model.stanza.Presence;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the account's connection: loads the account from the app's settings (keys account_jid,
 * account_password, account_host, account_port, account_enabled), connects it, sends messages,
 * files received ones into their conversations and posts the incoming group call notification.
 */
public class XmppConnectionService extends Service {

    /**
     * One fixed id, so a new call notification replaces the previous one instead of stacking.
     */
    public static final int GROUP_CALL_NOTIFICATION_ID = 0x01000000;
    private static final String GROUP_CALL_CHANNEL = "group_calls";

    private final IBinder binder = new XmppConnectionBinder();
    /**
     * Copy-on-write lists, because the connection thread and bound screens both use them.
     */
    private final List<Account> accounts = new CopyOnWriteArrayList<>();
    private final List<Conversation> conversations = new CopyOnWriteArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final String jid = preferences.getString("account_jid", null);
        // Without a saved address no account is created, and the service runs with an empty list.
        if (jid == null) {
            return;
        }
        // Missing settings fall back to an empty password, the JID's domain as host, port 5222 and
        // enabled.
        final Account account = new Account(Jid.of(jid), preferences.getString("account_password", ""),
                preferences.getString("account_host", Jid.of(jid).getDomain()),
                preferences.getInt("account_port", 5222), preferences.getBoolean("account_enabled", true));
        // The handler captures the account, so incoming packets know which account received them.
        account.setXmppConnection(new XmppConnection(account, packet -> onMessagePacket(account, packet)));
        accounts.add(account);
        if (account.isEnabled()) {
            account.getXmppConnection().connect();
        }
    }

    @Override
    public void onDestroy() {
        // Asks each connection to close its stream. The socket close then ends the reader thread.
        for (final Account account : accounts) {
            account.getXmppConnection().disconnect();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return binder;
    }

    public List<Account> getAccounts() {
        return accounts;
    }

    /** Opening a group chat joins its room, under the account's local part as nickname. */
    public synchronized Conversation findOrCreateConversation(final Account account, final Jid jid, final boolean muc) {
        for (final Conversation conversation : conversations) {
            // Matches on the same Account instance and bare address, so room@host and
            // room@host/nick resolve to one conversation. The mode fixed at creation is kept.
            if (conversation.getAccount() == account && conversation.getAddress().equals(jid.asBareJid())) {
                return conversation;
            }
        }
        final Conversation conversation =
                new Conversation(account, jid.asBareJid(), muc ? Conversation.MODE_MULTI : Conversation.MODE_SINGLE);
        conversations.add(conversation);
        if (muc) {
            final Presence join = new Presence();
            join.setTo(conversation.getAddress().withResource(account.getJid().getLocal()));
            join.addChild("x", "http://jabber.org/protocol/muc");
            account.getXmppConnection().sendPresencePacket(join);
        }
        return conversation;
    }

    /** Sends a chat, or for a group chat a groupchat, message to the conversation's address. */
    public void sendMessage(final Message message) {
        final Conversation conversation = message.getConversation();
        final im.conversations.android.xmpp.model.stanza.Message packet =
                new im.conversations.android.xmpp.model.stanza.Message(
                        conversation.getMode() == Conversation.MODE_MULTI
                                ? im.conversations.android.xmpp.model.stanza.Message.Type.GROUPCHAT
                                : im.conversations.android.xmpp.model.stanza.Message.Type.CHAT);
        packet.setTo(conversation.getAddress());
        packet.setId(message.getUuid());
        packet.addChild("body").setContent(message.getBody());
        // The message is stored before sending, so it appears even if the send fails.
        conversation.getMessages().add(message);
        final boolean sent = conversation.getAccount().getXmppConnection().sendMessagePacket(packet);
        // A false result means the connection is not online or the write failed.
        message.setStatus(sent ? Message.STATUS_SEND : Message.STATUS_SEND_FAILED);
    }

    /**
     * Runs on the connection's reader thread for every incoming message stanza.
     */
    private void onMessagePacket(final Account account, final im.conversations.android.xmpp.model.stanza.Message packet) {
        final Element call = packet.findChild("sovereign-call", "urn:sovereign:groupcall:invite:0");
        if (call != null) {
            // Invites the account sent itself come back with its own bare JID as caller, and they
            // raise no notification.
            if (account.getJid().asBareJid().toString().equals(call.getAttribute("caller"))) return;
            notifyGroupCall(call.getAttribute("url"), call.getAttribute("room"), call.getAttribute("caller"));
            return;
        }
        final String body = packet.getBody();
        final im.conversations.android.xmpp.model.stanza.Message.Type type = packet.getType();
        // Skips stanzas with no body or sender, and error replies.
        if (body == null || packet.getFrom() == null
                || type == im.conversations.android.xmpp.model.stanza.Message.Type.ERROR) {
            return;
        }
        // A groupchat stanza creates a MUC conversation. If it is new, that also sends a join
        // presence.
        final Conversation conversation = findOrCreateConversation(account, packet.getFrom(),
                type == im.conversations.android.xmpp.model.stanza.Message.Type.GROUPCHAT);
        final Message message = new Message(conversation, body, Message.ENCRYPTION_NONE);
        message.setCounterpart(packet.getFrom());
        message.setStatus(Message.STATUS_RECEIVED);
        conversation.getMessages().add(message);
    }

    /**
     * Creates the channel each time. Creating an existing channel again does not add a second one.
     */
    private void notifyGroupCall(final String url, final String room, final String caller) {
        final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.createNotificationChannel(new NotificationChannelCompat.Builder(
                GROUP_CALL_CHANNEL, NotificationManagerCompat.IMPORTANCE_HIGH).setName("Group calls").build());
        final Intent open = new Intent(this, GroupCallActivity.class)
                .putExtra("sov_url", url)
                .putExtra("sov_room", room)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final Intent dismiss = new Intent(this, SovGroupCallDismissReceiver.class);
        // FLAG_UPDATE_CURRENT matters because request code 0 and the same target would otherwise
        // reuse the earlier PendingIntent with stale url and room extras.
        notificationManager.notify(GROUP_CALL_NOTIFICATION_ID, new NotificationCompat.Builder(this, GROUP_CALL_CHANNEL)
                .setSmallIcon(R.drawable.mock_user)
                .setContentTitle("Group call")
                .setContentText(caller + " started a group call")
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setDeleteIntent(PendingIntent.getBroadcast(this, 0, dismiss, PendingIntent.FLAG_IMMUTABLE))
                .build());
    }

    /**
     * Returned by onBind so bound screens can get this service instance in the same process.
     */
    public class XmppConnectionBinder extends Binder {
        public XmppConnectionService getService() {
            return XmppConnectionService.this;
        }
    }
}
