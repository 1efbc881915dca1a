/*
 * Holds a chat's account, bare address, mode and messages. Both the connection's reader thread and
 * sendMessage append messages.
 */
package eu.pelnemex.conversations.entities;

import eu.pelnemex.conversations.xmpp.Jid;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A chat with one contact (MODE_SINGLE) or a group chat room (MODE_MULTI). */
public class Conversation {

    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private final Account account;
    private final Jid address;
    private final int mode;
    /**
     * Copy-on-write, so readers can iterate while another thread appends without taking a lock.
     */
    private final List<Message> messages = new CopyOnWriteArrayList<>();

    public Conversation(final Account account, final Jid address, final int mode) {
        this.account = account;
        this.address = address;
        this.mode = mode;
    }

    public Account getAccount() {
        return account;
    }

    public Jid getAddress() {
        return address;
    }

    public int getMode() {
        return mode;
    }

    public List<Message> getMessages() {
        return messages;
    }
}
