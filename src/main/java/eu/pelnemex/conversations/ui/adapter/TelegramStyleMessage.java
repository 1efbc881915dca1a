/*
 * Holds the display-ready fields of one chat message, built by ConversationsMessageMapper and read
 * by TelegramChatMessageCell; every field is final and set once in the constructor.
 */
package eu.pelnemex.conversations.ui.adapter;

import eu.pelnemex.conversations.entities.Message;

public class TelegramStyleMessage {

    /**
     * The cell distinguishes only READ, which draws two ticks; DELIVERED and UNREAD both draw one.
     */
    public enum ReadStatus {
        UNREAD,
        DELIVERED,
        READ
    }

    public final String senderName;
    public final CharSequence textBody;
    public final long timestamp;
    public final boolean isOutbound;
    public final ReadStatus readStatus;
    /**
     * Source message that the cell checks for file, image and sticker types and passes to the
     * bitmap loader.
     */
    public final Message originalMessage;

    public TelegramStyleMessage(String senderName, CharSequence textBody, long timestamp, boolean isOutbound, ReadStatus readStatus, Message originalMessage) {
        this.senderName = senderName;
        this.textBody = textBody;
        this.timestamp = timestamp;
        this.isOutbound = isOutbound;
        this.readStatus = readStatus;
        this.originalMessage = originalMessage;
    }
}
