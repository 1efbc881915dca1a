/*
 * Models one chat message with its status, type and timestamp. sendMessage and received packets
 * move its status away from the initial STATUS_UNSEND. Image, file and sticker messages differ
 * only in type and, for files and images, a local path.
 */
package eu.pelnemex.conversations.entities;

import eu.pelnemex.conversations.xmpp.Jid;

import java.util.UUID;

/** A chat message of a conversation, sent or received. */
public class Message {

    public static final int ENCRYPTION_NONE = 0;

    public static final int STATUS_RECEIVED = 0;
    public static final int STATUS_UNSEND = 1;
    public static final int STATUS_SEND = 2;
    public static final int STATUS_SEND_FAILED = 3;
    public static final int STATUS_SEND_RECEIVED = 7;
    public static final int STATUS_SEND_DISPLAYED = 8;

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_FILE = 2;
    public static final int TYPE_STICKER = 3;

    /**
     * A fresh random id for each instance; sendMessage uses it as the stanza id.
     */
    private final String uuid = UUID.randomUUID().toString();
    private final Conversation conversation;
    private final String body;
    private Jid counterpart;
    /**
     * Whole seconds, because integer division truncates the milliseconds: 1_700_000_000_999 ms
     * becomes 1_700_000_000.
     */
    private long timeSent = System.currentTimeMillis() / 1000;
    /**
     * sendMessage changes this to STATUS_SEND or STATUS_SEND_FAILED, and received messages are set
     * to STATUS_RECEIVED.
     */
    private int status = STATUS_UNSEND;
    private int type = TYPE_TEXT;
    private String filePath;

    public Message(final Conversation conversation, final String body, final int encryption) {
        this.conversation = conversation;
        this.body = body;
        // Defaults to the conversation's bare address. For received messages, onMessagePacket
        // replaces it with the full sender, so a room message keeps its room/nick form.
        this.counterpart = conversation.getAddress();
    }

    public String getUuid() {
        return uuid;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public String getBody() {
        return body;
    }

    public Jid getCounterpart() {
        return counterpart;
    }

    public void setCounterpart(final Jid counterpart) {
        this.counterpart = counterpart;
    }

    /** Seconds since the epoch. */
    public long getTimeSent() {
        return timeSent;
    }

    public void setTimeSent(final long timeSent) {
        this.timeSent = timeSent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(final int type) {
        this.type = type;
    }

    /** The local file of an image or file message. */
    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(final String filePath) {
        this.filePath = filePath;
    }

    /**
     * Stickers are excluded, so callers must test isSticker separately.
     */
    public boolean isFileOrImage() {
        return type == TYPE_IMAGE || type == TYPE_FILE;
    }

    public boolean isSticker() {
        return type == TYPE_STICKER;
    }
}
