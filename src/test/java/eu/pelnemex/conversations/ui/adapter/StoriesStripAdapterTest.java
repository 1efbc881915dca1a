/*
 * Drives StoriesStripAdapter without a RecyclerView: each test calls createViewHolder and
 * bindViewHolder against a bare FrameLayout and then reads the holder's views. The two fixed
 * entries are a named, unseen story and an unnamed, seen one. One test checks the name, full
 * opacity and the tap callback. The other rebinds the same holder to the second entry to show that
 * the first row's state is replaced.
 */
package eu.pelnemex.conversations.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stories strip: names, seen/unseen fading and taps, also on recycled rows and without a listener. */
@RunWith(RobolectricTestRunner.class)
public class StoriesStripAdapterTest {

    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    /**
     * The last constructor argument is true here and false for seen, and the tests pair true with
     * alpha 1.0 and false with 0.55.
     */
    private final StoriesStripAdapter.StoryEntry named =
            new StoriesStripAdapter.StoryEntry("bob@localhost", "Bob", null, "https://s/1", true);
    private final StoriesStripAdapter.StoryEntry seen =
            new StoriesStripAdapter.StoryEntry("carol@localhost", null, null, "https://s/2", false);

    @Test
    public void showsStoryAndReportsTap() {
        final List<StoriesStripAdapter.StoryEntry> tapped = new ArrayList<>();
        // tapped::add is the listener, so the list ends up holding exactly the clicked entries, in
        // click order.
        final StoriesStripAdapter adapter = new StoriesStripAdapter(tapped::add);
        adapter.setStories(List.of(named));
        final StoriesStripAdapter.VH holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals("Bob", holder.name.getText().toString());
        assertEquals(1.0f, holder.avatar.getAlpha(), 0f);
        holder.itemView.performClick();
        assertEquals(List.of(named), tapped);
    }

    @Test
    public void recycledRowShowsSeenStoryByJid() {
        // With a null listener, the performClick below passes only if the adapter skips the
        // callback instead of throwing.
        final StoriesStripAdapter adapter = new StoriesStripAdapter(null);
        adapter.setStories(List.of(named, seen));
        final StoriesStripAdapter.VH holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, 0);
        // The seen entry's third argument is null, so the rebind must drop this drawable rather
        // than keep the previous row's image.
        holder.avatar.setImageDrawable(new ColorDrawable());
        adapter.bindViewHolder(holder, 1);
        // The seen entry has no display name (its second argument is null), so the row falls back
        // to the JID.
        assertEquals("carol@localhost", holder.name.getText().toString());
        assertEquals(0.55f, holder.avatar.getAlpha(), 0f);
        assertNull(holder.avatar.getDrawable());
        holder.itemView.performClick();
        // setStories(null) must be accepted and leave the adapter with zero items.
        adapter.setStories(null);
        assertEquals(0, adapter.getItemCount());
    }
}
