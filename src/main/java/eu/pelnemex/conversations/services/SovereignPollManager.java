/*
 * Polls are created in two steps tied together by the IQ reply: createPoll sends the poll
 * definition to the account's server, and only its success callback calls broadcastPollMessage.
 * The message is sent through the given XmppConnectionService into the same conversation. Both
 * steps run without a return value or result callback, so the caller learns nothing of failures
 * beyond the log.
 */
package eu.pelnemex.conversations.services;

import android.util.Log;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import eu.pelnemex.conversations.Config;
import eu.pelnemex.conversations.entities.Account;
import eu.pelnemex.conversations.entities.Conversation;
import eu.pelnemex.conversations.entities.Message;
import eu.pelnemex.conversations.xml.Element;
import eu.pelnemex.conversations.xmpp.Jid;

import im.conversations.android.xmpp.model.stanza.Iq;

import java.util.List;

/**
 * Sovereign polls. Sends a poll-create IQ to the user's server and, on
 * success, sends a plain text message with the question, the numbered
 * options and the returned poll id into the conversation.
 */
public final class SovereignPollManager {

    private SovereignPollManager() {}

    public static void createPoll(final XmppConnectionService service,
                                   final Conversation conversation,
                                   final String question,
                                   final List<String> options) {
        // Invalid or empty input returns silently, with no log and no message.
        if (service == null || conversation == null || question == null || options == null || options.isEmpty()) return;

        final Account account = conversation.getAccount();
        final Iq iq = new Iq(Iq.Type.SET);
        iq.setTo(Jid.of(account.getServer().toString()));
        Element poll = iq.addChild("poll", "urn:sovereign:poll:0");
        poll.setAttribute("action", "create");
        poll.setAttribute("question", question);
        int idx = 0;
        for (String opt : options) {
            Element o = poll.addChild("option");
            // Option ids are zero-based positions matching the numbers in the message body; for
            // example, ["Yes","No"] gives ids "0" and "1".
            o.setAttribute("id", Integer.toString(idx++));
            o.setContent(opt);
        }

        Futures.addCallback(account.getXmppConnection().sendIqPacket(iq), new FutureCallback<Iq>() {
            @Override public void onSuccess(Iq res) {
                Element e = res.findChild("poll", "urn:sovereign:poll:0");
                // If the reply has no poll child or no "poll-id", the message is still sent, just
                // without the ID line.
                String pollId = e == null ? null : e.getAttribute("poll-id");
                broadcastPollMessage(service, conversation, question, options, pollId);
            }
            // When the IQ fails, nothing is posted to the conversation; the failure is only
            // logged.
            @Override public void onFailure(Throwable t) {
                Log.w(Config.LOGTAG, "SovereignPoll create failed", t);
            }
        }, MoreExecutors.directExecutor());
    }

    private static void broadcastPollMessage(final XmppConnectionService service,
                                              final Conversation conversation,
                                              final String question,
                                              final List<String> options,
                                              final String pollId) {
        try {
            StringBuilder body = new StringBuilder();
            // The body is a fixed prefix and the question, then one "i. option" line per entry.
            // For "Lunch?" with ["Yes","No"] and id "p7" it ends "Lunch?\n0. Yes\n1. No\n\nPoll
            // ID: p7".
            body.append("\uD83D\uDCCA ").append(question).append("\n");
            for (int i = 0; i < options.size(); i++) {
                body.append(i).append(". ").append(options.get(i)).append("\n");
            }
            if (pollId != null) body.append("\nPoll ID: ").append(pollId);
            // trim drops the trailing newline left when no ID line follows. ENCRYPTION_NONE sends
            // the text unencrypted.
            Message msg = new Message(conversation, body.toString().trim(), Message.ENCRYPTION_NONE);
            service.sendMessage(msg);
        } catch (Exception e) {
            Log.w(Config.LOGTAG, "SovereignPoll broadcast failed", e);
        }
    }
}
