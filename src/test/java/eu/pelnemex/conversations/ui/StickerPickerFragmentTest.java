/*
 * Shows StickerPickerFragment as a dialog on a plain AppCompatActivity, then taps grid cells
 * through its RecyclerView. The listener set before show receives the chosen sticker's file name.
 * Every tap must remove the fragment, also when no listener was set.
 */
package eu.pelnemex.conversations.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import eu.pelnemex.conversations.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sticker picker sheet: twenty placeholders, a tap hands the sticker on and closes the sheet. */
@RunWith(RobolectricTestRunner.class)
public class StickerPickerFragmentTest {

    @Test
    public void tapPicksStickerAndDismisses() {
        final List<String> picked = new ArrayList<>();
        final StickerPickerFragment fragment = show(picked::add);
        // The grid holds twenty items, and tapping the one at position 6 must report exactly one
        // name, the one ending in _6.tgs.
        assertEquals(20, grid(fragment).getAdapter().getItemCount());
        tap(fragment, 6);
        assertEquals(List.of("mock_sticker_6.tgs"), picked);
    }

    @Test
    public void tapWithoutListenerDismisses() {
        // A null listener must not throw on tap, and tap still checks that the sheet is gone.
        tap(show(null), 1);
    }

    private static RecyclerView grid(final StickerPickerFragment fragment) {
        return fragment.requireView().findViewById(R.id.sticker_recycler_view);
    }

    private static void tap(final StickerPickerFragment fragment, final int position) {
        // findViewHolderForAdapterPosition returns only holders that are laid out, so the
        // positions tapped must be among those bound in the visible grid.
        grid(fragment).findViewHolderForAdapterPosition(position).itemView.performClick();
        // Dismissal is posted to the main looper, so the looper is idled before isAdded is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.isAdded());
    }

    private static StickerPickerFragment show(final StickerPickerFragment.OnStickerSelectedListener listener) {
        final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final StickerPickerFragment fragment = StickerPickerFragment.newInstance();
        fragment.setOnStickerSelectedListener(listener);
        fragment.show(activity.getSupportFragmentManager(), "stickers");
        // show commits its transaction asynchronously, and idling runs it so the dialog exists
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.getDialog().isShowing());
        return fragment;
    }
}
