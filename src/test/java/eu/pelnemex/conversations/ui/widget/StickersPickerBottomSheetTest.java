/*
 * Shows the stickers bottom sheet inside a SettingsActivity for alice, in her conversation with
 * bob, and reads its two RecyclerViews: the pack chips and the chosen pack's stickers. show()
 * creates the sheet and waits for its view. labels() reads the text of the attached children, so a
 * wait on its size or contents stands for "loading finished". Every check polls through
 * Servers.await because the lists fill later than the calls that trigger them.
 */
package eu.pelnemex.conversations.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eu.pelnemex.conversations.R;
import eu.pelnemex.conversations.Servers;
import eu.pelnemex.conversations.entities.Account;
import eu.pelnemex.conversations.entities.Conversation;
import eu.pelnemex.conversations.entities.Message;
import eu.pelnemex.conversations.services.SovereignStickersManager;
import eu.pelnemex.conversations.services.XmppConnectionService;
import eu.pelnemex.conversations.ui.SettingsActivity;
import eu.pelnemex.conversations.xmpp.Jid;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The stickers sheet: packs from the server as chips, a pack's stickers in the grid, a tap sends one; empty state when listing fails. */
@RunWith(RobolectricTestRunner.class)
public class StickersPickerBottomSheetTest {

    private XmppConnectionService alice;
    private ActivityController<SettingsActivity> controller;
    private Conversation withBob;
    private StickersPickerBottomSheet sheet;

    @Before
    public void setUp() {
        alice = Servers.startService("alice");
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        // withBob is the conversation the sheet is built for, and its message list is where the
        // sent sticker is checked.
        withBob = alice.findOrCreateConversation(Servers.account(alice), Jid.of("bob@localhost"), false);
    }

    @After
    public void tearDown() {
        controller.close();
        alice.onDestroy();
    }

    @Test
    public void tappedStickerIsSentAndSheetCloses() {
        // Bob's service runs only in this test so the sticker can be confirmed as received; the
        // finally block destroys it even when an assertion fails.
        final XmppConnectionService bob = Servers.startService("bob");
        try {
            show();
            // Three fallback labels mean the first pack's stickers are bound without any chip
            // being tapped.
            Servers.await(() -> labels(R.id.stickers_recycler_view, R.id.sticker_fallback_text).size() == 3);
            assertEquals(List.of("Classic", "Animals"), labels(R.id.sticker_packs_recycler_view, R.id.sticker_pack_label));
            assertEquals(List.of("😀", "❤️", "👍"), labels(R.id.stickers_recycler_view, R.id.sticker_fallback_text));
            recycler(R.id.stickers_recycler_view).getChildAt(0).performClick();
            final String url = "https://localhost/stickers/classic/smile.webp";
            final Conversation withAlice = bob.findOrCreateConversation(Servers.account(bob), Jid.of("alice@localhost"), false);
            // The test waits on the receiving side first; once bob has the message, alice's copy
            // is checked for its body, sticker flag and STATUS_SEND.
            Servers.await(() -> withAlice.getMessages().stream().anyMatch(m -> url.equals(m.getBody())));
            final Message sent = withBob.getMessages().get(0);
            assertEquals(url, sent.getBody());
            assertTrue(sent.isSticker());
            assertEquals(Message.STATUS_SEND, sent.getStatus());
            // The sheet dismisses itself after the send, and isAdded turns false once the fragment
            // is removed.
            Servers.await(() -> !sheet.isAdded());
        } finally {
            bob.onDestroy();
        }
    }

    @Test
    public void packChipLoadsItsStickers() {
        show();
        Servers.await(() -> labels(R.id.stickers_recycler_view, R.id.sticker_fallback_text).size() == 3);
        // Child 1 is the second chip, Animals, and its stickers must replace the grid's contents.
        recycler(R.id.sticker_packs_recycler_view).getChildAt(1).performClick();
        Servers.await(() -> labels(R.id.stickers_recycler_view, R.id.sticker_fallback_text).equals(List.of("🐱", "🐶", "🦊")));
        // a pack that arrives after the sheet closed is dropped, not handed to the gone activity
        final List<Throwable> thrown = new CopyOnWriteArrayList<>();
        // Records throwables logged through AbstractFuture's logger, where Guava reports
        // exceptions thrown by listeners; an empty list at the end means the late result caused no
        // such exception.
        final Handler callbacks = new Handler() {
            @Override
            public void publish(final LogRecord record) {
                thrown.add(record.getThrown());
            }

            @Override
            public void flush() {}

            @Override
            public void close() {}
        };
        Logger.getLogger(AbstractFuture.class.getName()).addHandler(callbacks);
        try {
            // The chip is captured before dismissNow because requireView throws once the sheet has
            // no view.
            final View chip = recycler(R.id.sticker_packs_recycler_view).getChildAt(0);
            sheet.dismissNow();
            chip.performClick();
            // A one-element array lets the lambda set a flag, since locals captured by lambdas
            // must be effectively final.
            final boolean[] answered = {false};
            // A separate listing serves as a marker: the check on thrown waits until this listing
            // answers, so it does not run right after the click.
            SovereignStickersManager.listPacks(Servers.account(alice), packs -> answered[0] = true);
            Servers.await(() -> answered[0]);
            assertEquals(List.of(), thrown);
        } finally {
            Logger.getLogger(AbstractFuture.class.getName()).removeHandler(callbacks);
        }
    }

    @Test
    public void failedListingShowsEmptyState() {
        final Account account = Servers.account(alice);
        // The connection is cut and the test waits until alice is no longer ONLINE before the
        // sheet asks for packs, so that the listing fails.
        account.getXmppConnection().disconnect();
        Servers.await(() -> account.getStatus() != Account.State.ONLINE);
        show();
        // The empty state visible and both lists GONE is the layout expected when listing fails.
        Servers.await(() -> sheet.requireView().findViewById(R.id.sticker_empty_state).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, recycler(R.id.sticker_packs_recycler_view).getVisibility());
        assertEquals(View.GONE, recycler(R.id.stickers_recycler_view).getVisibility());
    }

    private void show() {
        sheet = StickersPickerBottomSheet.newInstance(alice, withBob);
        sheet.show(controller.get().getSupportFragmentManager(), "stickers");
        Servers.await(() -> sheet.getView() != null);
    }

    private RecyclerView recycler(final int id) {
        return sheet.requireView().findViewById(id);
    }

    /**
     * Only attached children are read, so the result reflects views that have been laid out, not
     * the adapter's full data.
     */
    private List<String> labels(final int list, final int label) {
        final List<String> out = new ArrayList<>();
        final RecyclerView recycler = recycler(list);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            out.add(((TextView) recycler.getChildAt(i).findViewById(label)).getText().toString());
        }
        return out;
    }
}
