/*
 * Starts a group call for a conversation: it derives a room name, asks the account's server for
 * SFU details with an IQ, stores them as the one process-wide call session, posts an invite to the
 * conversation and opens GroupCallActivity. The session lives in a single static field read and
 * written only through synchronized static methods. If the IQ future fails, a URL on the account's
 * own server is used instead. If the reply lacks the expected elements, only a toast is shown and
 * no session is stored.
 */
package eu.pelnemex.conversations.services;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import eu.pelnemex.conversations.Config;
import eu.pelnemex.conversations.entities.Account;
import eu.pelnemex.conversations.entities.Conversation;
import eu.pelnemex.conversations.entities.Message;
import eu.pelnemex.conversations.ui.GroupCallActivity;
import eu.pelnemex.conversations.xml.Element;
import eu.pelnemex.conversations.xmpp.Jid;

import im.conversations.android.xmpp.model.stanza.Iq;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.UUID;

public class GroupCallManager {

    /**
     * Holds at most one call; setSession replaces any earlier session and clearSession empties it,
     * with each accessor locking the class so the callback thread and the UI see consistent
     * values.
     */
    private static CallSession currentSession = null;

    public static synchronized CallSession getSession() { return currentSession; }

    public static synchronized void setSession(CallSession session) {
        currentSession = session;
    }

    public static synchronized void clearSession() {
        currentSession = null;
    }

    /**
     * Snapshot of one call's server parameters; token and jwt may be null, as on the fallback
     * path, and the four flags are true only when the server sent the exact string true.
     */
    public static class CallSession {
        public final String url;
        public final String type;
        public final String token;
        public final String jwt;
        public final String room;
        public final String accountJid;
        public final boolean audioOnly;
        public final boolean jibriEnabled;
        public final boolean lowDataMode;
        public final boolean simulcastEnabled;

        /**
         * The constructor takes type before url, unlike the field order, so callers must pass the
         * SFU type first.
         */
        public CallSession(String type, String url, String token, String jwt, String room, String accountJid, boolean audioOnly, boolean jibriEnabled, boolean lowDataMode, boolean simulcastEnabled) {
            this.url = url;
            this.type = type;
            this.token = token;
            this.jwt = jwt;
            this.room = room;
            this.accountJid = accountJid;
            this.audioOnly = audioOnly;
            this.jibriEnabled = jibriEnabled;
            this.lowDataMode = lowDataMode;
            this.simulcastEnabled = simulcastEnabled;
        }

    }

    /**
     * Sends a group call invite with the call URL as a plain-text message to the conversation,
     * plus a ring stanza when the conversation is a group chat.
     */
    private static void broadcastInvite(XmppConnectionService service, Conversation conversation, String callUrl) {
        // Null or empty input makes this a no-op, so a reply without a url sends no invite.
        if (service == null || conversation == null || callUrl == null || callUrl.isEmpty()) return;
        // Failures are logged and swallowed so a send error does not stop the caller from opening
        // the call screen.
        try {
            String inviteText = "📞 Group call started — tap to join:\n" + callUrl;
            // The message is built with no encryption, so the URL goes out as plain text.
            Message msg = new Message(conversation, inviteText, Message.ENCRYPTION_NONE);
            service.sendMessage(msg);
            
            // Only group chats get the extra ring stanza; one-to-one chats receive just the text
            // message.
            if (conversation.getMode() == Conversation.MODE_MULTI) {
                sendMucRingStanza(conversation, callUrl);
            }
            
            Log.d(Config.LOGTAG, "GroupCall invite broadcast to " + conversation.getAddress().asBareJid());
        } catch (Exception e) {
            Log.w(Config.LOGTAG, "GroupCall invite broadcast failed", e);
        }
    }

    /**
     * Sends a direct stanza to the MUC room to signal an incoming call.
     */
    private static void sendMucRingStanza(Conversation conversation, String callUrl) {
        // Errors are logged and not rethrown, so a failed ring leaves the already sent text invite
        // unaffected.
        try {
            Account account = conversation.getAccount();
            Jid room = conversation.getAddress().asBareJid();
            
            im.conversations.android.xmpp.model.stanza.Message msg = 
                new im.conversations.android.xmpp.model.stanza.Message(
                    im.conversations.android.xmpp.model.stanza.Message.Type.GROUPCHAT);
            msg.setTo(room);
            // A random UUID gives each ring stanza a distinct id, the prefix followed by 36
            // characters.
            msg.setId("sov-call-" + UUID.randomUUID().toString());
            
            // The custom element carries the room JID, the join URL and the caller's bare JID as
            // attributes.
            Element call = 
                msg.addChild("sovereign-call", "urn:sovereign:groupcall:invite:0");
            call.setAttribute("room", room.toString());
            call.setAttribute("url", callUrl);
            call.setAttribute("caller", account.getJid().asBareJid().toString());
            
            account.getXmppConnection().sendMessagePacket(msg);
        } catch (Exception e) {
            Log.w(Config.LOGTAG, "MUC ring stanza send failed", e);
        }
    }


    /**
     * Derive a room name from a Conversation (works for both contact chats and group chats).
     */
    private static String deriveCallRoom(Conversation conversation) {
        Account account = conversation.getAccount();
        if (conversation.getMode() == Conversation.MODE_MULTI) {
            // Group chat: use the existing MUC JID
            return conversation.getAddress().asBareJid().toString();
        } else {
            // 1:1: derive stable room name from sorted JIDs
            String j1 = account.getJid().asBareJid().toString();
            String j2 = conversation.getAddress().asBareJid().toString();
            String[] pair = {j1, j2};
            // Sorting makes the pair independent of which side starts the call, so both
            // participants derive the same room; the sort is case-sensitive and runs before
            // lowercasing.
            Arrays.sort(pair);
            String combined = pair[0] + "|" + pair[1];
            // Each run of non-alphanumeric characters becomes one hyphen and the result is
            // lowercased; for example Ab.c|d_e becomes ab-c-d-e.
            String slug = combined.replaceAll("[^A-Za-z0-9]+", "-").toLowerCase();
            // Capping the slug at 60 characters keeps the room local part at most 65 characters
            // including the call- prefix.
            if (slug.length() > 60) slug = slug.substring(0, 60);
            // The room is placed on the conference host under the calling account's server, so
            // each side derives its own server's host.
            return "call-" + slug + "@conference." + account.getServer().toString();
        }
    }

    /**
     * Asks the account's server for an SFU node for the call room, then opens the call.
     */
    public static void requestGroupCall(XmppConnectionService service, Conversation conversation, String role) {
        Account account = conversation.getAccount();
        String room = deriveCallRoom(conversation);

        // A SET IQ goes to the account's own server, carrying the derived room and the
        // caller-supplied role.
        Iq iq = new Iq(Iq.Type.SET);
        iq.setTo(Jid.of(account.getServer().toString()));

        Element groupcall = iq.addChild("groupcall", "urn:ejabberd:groupcall:0");
        groupcall.setAttribute("room", room);
        groupcall.setAttribute("role", role);

        // directExecutor runs the callbacks on whichever thread completes the future, which is why
        // the toasts below are posted to the main looper.
        Futures.addCallback(account.getXmppConnection().sendIqPacket(iq), new FutureCallback<Iq>() {
            @Override
            public void onSuccess(Iq response) {
                // Success needs a groupcall child in the same namespace with an sfu child inside;
                // otherwise a toast is shown and no session, invite or call screen follows.
                Element gc = response.findChild("groupcall", "urn:ejabberd:groupcall:0");
                if (gc != null) {
                    Element sfu = gc.findChild("sfu");
                    if (sfu != null) {
                        String type = sfu.getAttribute("type");
                        String url = sfu.getAttribute("url");
                        
                        // A plain http URL is upgraded to https; replaceFirst changes only the
                        // first match, the leading scheme.
                        if (url != null && url.startsWith("http://")) {
                            url = url.replaceFirst("http://", "https://");
                        }

                        String token = sfu.getAttribute("token");
                        String jwt = sfu.getAttribute("jwt");
                        // Absent attributes, or values such as TRUE or 1, read as false.
                        boolean hasAudioOnly = "true".equals(sfu.getAttribute("audio_only"));
                        boolean hasJibri = "true".equals(sfu.getAttribute("jibri"));
                        boolean hasLowData = "true".equals(sfu.getAttribute("low_data"));
                        boolean hasSimulcast = "true".equals(sfu.getAttribute("simulcast"));

                        // The stored session keeps the URL without the appended token; the token
                        // is held in its own field.
                        setSession(new CallSession(type, url, token, jwt, room, account.getJid().asBareJid().toString(), hasAudioOnly, hasJibri, hasLowData, hasSimulcast));

                        // Append the token to the invite URL unless it already carries one
                        String inviteUrl = url;
                        // The token is appended only when present and not already in the URL; for
                        // example ?room=r with token t1 becomes ?room=r&token=t1, and a URL with
                        // no ? gets ?token=t1.
                        if (token != null && !token.isEmpty() && url != null) {
                            if (!url.contains("token=")) {
                                String sep = url.contains("?") ? "&" : "?";
                                inviteUrl = url + sep + "token=" + token;
                            }
                        }
                        broadcastInvite(service, conversation, inviteUrl);

                        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
                        // a service context rather than an Activity.
                        Intent intent = new Intent(service, GroupCallActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        service.startActivity(intent);
                    } else {
                        // Toasts must be shown on the UI thread, and this callback may run on
                        // another thread.
                        new Handler(Looper.getMainLooper()).post(() ->
                            Toast.makeText(service, "Group call response missing SFU node", Toast.LENGTH_LONG).show()
                        );
                    }
                } else {
                    new Handler(Looper.getMainLooper()).post(() ->
                        Toast.makeText(service, "Server returned invalid group call response", Toast.LENGTH_LONG).show()
                    );
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d(Config.LOGTAG, "Failed to get group call session: " + t);
                
                // Fall back to a call URL on the account's own server
                String fallbackUrl = "https://" + account.getServer().toString() + "/groupcall/?room=" + URLEncoder.encode(room);
                // Fallback sessions are typed mediasoup with no token or jwt and every feature
                // flag off.
                setSession(new CallSession("mediasoup", fallbackUrl, null, null, room, account.getJid().asBareJid().toString(), false, false, false, false));

                // The fallback still sends the invite and opens the call screen, so the user gets
                // a call either way.
                broadcastInvite(service, conversation, fallbackUrl);

                Intent intent = new Intent(service, GroupCallActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(intent);
            }
        }, MoreExecutors.directExecutor());
    }
}
