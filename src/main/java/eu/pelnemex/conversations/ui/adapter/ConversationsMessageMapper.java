/*
 * Converts a conversations Message into the immutable TelegramStyleMessage that
 * TelegramChatMessageCell renders. It derives the sender name, a millisecond timestamp, the
 * direction and a three-state read status from the message's counterpart and status code, and
 * keeps the source message so the cell can inspect it later.
 */
package eu.pelnemex.conversations.ui.adapter;

import eu.pelnemex.conversations.entities.Message;

public class ConversationsMessageMapper {

    public static TelegramStyleMessage fromConversationsMessage(Message m) {
        
        String senderName;
        // A null counterpart falls back to the literal label Unknown instead of calling toString
        // on null.
        if (m.getCounterpart() != null) {
            senderName = m.getCounterpart().toString();
        } else {
            senderName = "Unknown";
        }

        String textBody = m.getBody();
        // Multiplied by 1000 because the cell passes this value to new Date(long), which counts
        // milliseconds; 1700000000 becomes 1700000000000. The 1000L literal makes the
        // multiplication use long arithmetic.
        long timestamp = m.getTimeSent() * 1000L;
        
        // Every status except STATUS_RECEIVED counts as outbound, so the cell aligns the message
        // right and adds ticks.
        boolean isOutbound = m.getStatus() != Message.STATUS_RECEIVED; 

        TelegramStyleMessage.ReadStatus readStatus;
        // Only the two sent-state codes map to DELIVERED and READ; every other status, including
        // received messages, falls through to UNREAD.
        if (m.getStatus() == Message.STATUS_SEND_RECEIVED) {
            readStatus = TelegramStyleMessage.ReadStatus.DELIVERED;
        } else if (m.getStatus() == Message.STATUS_SEND_DISPLAYED) {
            readStatus = TelegramStyleMessage.ReadStatus.READ;
        } else {
            readStatus = TelegramStyleMessage.ReadStatus.UNREAD;
        }

        return new TelegramStyleMessage(senderName, textBody, timestamp, isOutbound, readStatus, m);
    }
}
