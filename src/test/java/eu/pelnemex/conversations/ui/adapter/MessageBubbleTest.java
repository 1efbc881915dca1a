/*
 * Builds Message objects for alice's chat with bob and maps them through
 * ConversationsMessageMapper, checking direction, read ticks and timestamp. It then draws a
 * TelegramChatMessageCell onto a canvas that records each drawText call, so the drawn text can be
 * compared as one string, and checks the cell's image view for each message type. The cell gets
 * its context from a SettingsActivity, which needs XmppConnectionService bound in advance.
 */
package eu.pelnemex.conversations.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.format.DateFormat;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;

import eu.pelnemex.conversations.entities.Account;
import eu.pelnemex.conversations.entities.Conversation;
import eu.pelnemex.conversations.entities.Message;
import eu.pelnemex.conversations.services.XmppConnectionService;
import eu.pelnemex.conversations.ui.SettingsActivity;
import eu.pelnemex.conversations.ui.adapter.TelegramStyleMessage.ReadStatus;
import eu.pelnemex.conversations.xmpp.Jid;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Messages mapped for display and drawn as bubbles, with the image only for image messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageBubbleTest {

    /**
     * A fixed account and contact on localhost; no connection is opened.
     */
    private final Conversation conversation = new Conversation(new Account(Jid.of("alice@localhost"), "", "localhost", 5222, false),
            Jid.of("bob@localhost"), Conversation.MODE_SINGLE);

    private Message message(final int type, final int status) {
        // Only text messages get a body, and image and sticker messages get null, so any text they
        // draw comes from the time line.
        final Message message = new Message(conversation, type == Message.TYPE_TEXT ? "hi" : null, Message.ENCRYPTION_NONE);
        message.setType(type);
        message.setStatus(status);
        // The time sent is given in seconds, and the mapped timestamp must be in milliseconds:
        // 1_700_000_000 becomes 1_700_000_000_000.
        message.setTimeSent(1_700_000_000L);
        return message;
    }

    private static String show(final TelegramChatMessageCell cell, final Message message) {
        cell.setMessage(ConversationsMessageMapper.fromConversationsMessage(message));
        // Lays the cell out at a fixed 1080 px width with unbounded height, then draws it into a
        // bitmap of the measured height.
        cell.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        cell.layout(0, 0, 1080, cell.getMeasuredHeight());
        final StringBuilder text = new StringBuilder();
        // Only the CharSequence overload of drawText is overridden, appending each span and a "|",
        // so text drawn through other overloads is not recorded.
        cell.draw(new Canvas(Bitmap.createBitmap(1080, cell.getMeasuredHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(final CharSequence s, final int start, final int end, final float x, final float y, final Paint p) {
                text.append(s.subSequence(start, end)).append('|');
            }
        });
        return text.toString();
    }

    @Test
    public void mapsStatusToDirectionAndTicks() {
        // Parallel arrays: displayed maps to READ, received to DELIVERED and sent to UNREAD, all
        // outbound, while an incoming received message is inbound and also UNREAD.
        final int[] statuses = {Message.STATUS_SEND_DISPLAYED, Message.STATUS_SEND_RECEIVED, Message.STATUS_SEND, Message.STATUS_RECEIVED};
        final ReadStatus[] ticks = {ReadStatus.READ, ReadStatus.DELIVERED, ReadStatus.UNREAD, ReadStatus.UNREAD};
        final boolean[] outbound = {true, true, true, false};
        for (int i = 0; i < statuses.length; i++) {
            final TelegramStyleMessage mapped = ConversationsMessageMapper.fromConversationsMessage(message(Message.TYPE_TEXT, statuses[i]));
            assertEquals(1_700_000_000_000L, mapped.timestamp);
            assertEquals(outbound[i], mapped.isOutbound);
            assertEquals(ticks[i], mapped.readStatus);
        }
    }

    @Test
    public void cellShowsImageOnlyForImageMessagesAndTicksOnlyForSentOnes() throws Exception {
        final File png = File.createTempFile("photo", ".png");
        png.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 40 x 30 PNG is written to a temp file, and its size is checked later to prove the
            // cell decoded this very file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        final Message photo = message(Message.TYPE_IMAGE, Message.STATUS_RECEIVED);
        photo.setFilePath(png.getPath());
        final Message sticker = message(Message.TYPE_STICKER, Message.STATUS_RECEIVED);
        sticker.setFilePath(png.getPath());
        // Binding is routed to a service created here so SettingsActivity can start, and the
        // finally block destroys it.
        final XmppConnectionService service = Robolectric.setupService(XmppConnectionService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), XmppConnectionService.class), service.onBind(null));
        try (ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup()) {
            // The expected time uses the device's time format for the same instant the mapper
            // produces.
            final String time = DateFormat.getTimeFormat(controller.get()).format(new Date(1_700_000_000_000L));
            final TelegramChatMessageCell cell = new TelegramChatMessageCell(controller.get());
            final ArrayList<View> found = new ArrayList<>();
            // The image view is found by its content description, so the test does not depend on
            // where it sits in the cell.
            cell.findViewsWithText(found, "TELEGRAM_IMAGE_VIEW", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            final ImageView image = (ImageView) found.get(0);
            // An incoming image draws only its time, with no ticks, and shows the decoded bitmap
            // inside the cell's measured bounds.
            assertEquals(time + "|", show(cell, photo));
            assertEquals(View.VISIBLE, image.getVisibility());
            final Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
            assertEquals(40, bitmap.getWidth());
            assertEquals(30, bitmap.getHeight());
            assertTrue(image.getWidth() > 0 && image.getBottom() < cell.getMeasuredHeight());
            // A displayed outgoing text draws its body and then the time with two ticks, while a
            // received one gets one tick, and text hides the image view.
            assertEquals("hi|" + time + " ✓✓|", show(cell, message(Message.TYPE_TEXT, Message.STATUS_SEND_DISPLAYED)));
            assertEquals(View.GONE, image.getVisibility());
            assertEquals("hi|" + time + " ✓|", show(cell, message(Message.TYPE_TEXT, Message.STATUS_SEND_RECEIVED)));
            // Showing the photo and then the sticker, which has the same file path, must still
            // leave the image hidden, so only image messages use this view.
            show(cell, photo);
            show(cell, sticker);
            assertEquals(View.GONE, image.getVisibility());
        } finally {
            service.onDestroy();
        }
    }
}
