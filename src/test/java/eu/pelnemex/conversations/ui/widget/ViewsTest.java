/*
 * Draws three custom views off-screen and inspects the output. WaveformView is drawn on a Canvas
 * subclass that records drawLine calls. DynamicChatBackground is drawn into a real bitmap under
 * native graphics and its pixels are sampled. TgsAnimationView loads a gzip-compressed Lottie JSON
 * file. The choreographer is paused before every test, so animations advance only when a test
 * idles the main looper by a set amount.
 */
package eu.pelnemex.conversations.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowValueAnimator;

/** The chat widgets: the voice waveform with progress, the turning background gradient and the TGS sticker player. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void frameByFrame() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void waveformColoursPlayedBins() {
        final WaveformView view = new WaveformView(context, null);
        // layout gives the view its 400 by 100 bounds, which the bar positions below are computed
        // from.
        view.layout(0, 0, 400, 100);
        view.setProgress(0.5f);
        final List<float[]> lines = new ArrayList<>();
        view.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(final float x0, final float y0, final float x1, final float y1, final Paint paint) {
                // Stores x0, the sum y0 + y1 and the paint colour; the sum is 100 for every line,
                // so each bar is centred on y = 50 in the 100-pixel height.
                lines.add(new float[] {x0, y0 + y1, paint.getColor()});
            }
        });
        // 40 bars across 400 pixels are 10 pixels apart, each at its slot's centre: bar i is at 5
        // + 10i, so bar 0 is at 5 and bar 39 at 395.
        assertEquals(40, lines.size());
        for (int i = 0; i < 40; i++) {
            final float[] line = lines.get(i);
            assertEquals(5 + 10 * i, line[0], 0.01f);
            assertEquals(100, line[1], 0.01f);
            // At progress 0.5, bars 0 to 20 take the played colour, 21 bars in all, so bar 20,
            // whose slot starts exactly at the 200-pixel halfway mark, counts as played.
            assertEquals("bin " + i, Color.parseColor(i <= 20 ? "#3390ec" : "#BBC7DB"), (int) line[2]);
        }
    }

    /**
     * Native graphics mode makes draw produce real pixels that getPixel can sample.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backgroundGradientTurns() {
        final DynamicChatBackground view = new DynamicChatBackground(context, null);
        view.layout(0, 0, 200, 100);
        final Bitmap before = draw(view);
        // Before any frame, the colour changes from left to right: the top-left and bottom-left
        // pixels match, and the left and right edges differ.
        assertEquals(before.getPixel(0, 0), before.getPixel(0, 99));
        assertNotEquals(before.getPixel(0, 0), before.getPixel(199, 0));
        // 301 steps of 10 ms advance about 3 s of animation time. Afterwards the colour changes
        // from top to bottom: the red channel matches across the top within 2, and the top and
        // bottom differ.
        for (int i = 0; i <= 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        final Bitmap after = draw(view);
        assertEquals(Color.red(after.getPixel(0, 0)), Color.red(after.getPixel(199, 0)), 2);
        assertNotEquals(after.getPixel(0, 0), after.getPixel(0, 99));
        // Detaching must stop redraws: one idle step flushes any pending frame, then the
        // invalidated flag is cleared and must stay clear for 500 ms, and reattaching must bring
        // redraws back.
        shadowOf(view).callOnDetachedFromWindow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        shadowOf(view).clearWasInvalidated();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(shadowOf(view).wasInvalidated());
        shadowOf(view).callOnAttachedToWindow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(shadowOf(view).wasInvalidated());
    }

    @Test
    public void tgsStickerPlaysForever() throws Exception {
        // The sticker is a gzip-compressed Lottie JSON document of 100 by 100 pixels at 30 fps,
        // covering frames 0 to 60, with no layers.
        final File tgs = folder.newFile("sticker.tgs");
        try (OutputStream out = new GZIPOutputStream(new FileOutputStream(tgs))) {
            out.write("{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":100,\"h\":100,\"layers\":[]}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        final TgsAnimationView view = new TgsAnimationView(context, null);
        // A one-element array lets the listener hand the started animator back to the test.
        final Animator[] started = {null};
        view.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(final Animator animation) {
                started[0] = animation;
            }
        });
        // Loading is asynchronous, so the loop alternates idling the main looper, which delivers
        // the result, with short sleeps for the background work, and fails after 5 s.
        view.setAnimationFromTgs(tgs);
        final long end = System.currentTimeMillis() + 5000;
        while (view.getComposition() == null) {
            if (System.currentTimeMillis() > end) {
                fail("no composition within 5 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(100, view.getComposition().getBounds().width());
        // onVisibilityAggregated(true) starts playback; the animator captured by the start
        // listener must repeat INFINITE times.
        view.onVisibilityAggregated(true);
        assertTrue(view.isAnimating());
        assertEquals(ValueAnimator.INFINITE, ((ShadowValueAnimator) Shadow.extract(started[0])).getActualRepeatCount());
        final TgsAnimationView missing = new TgsAnimationView(context, null);
        // A file that does not exist must leave the composition null instead of throwing.
        missing.setAnimationFromTgs(new File(folder.getRoot(), "missing.tgs"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(missing.getComposition());
    }

    private static Bitmap draw(final DynamicChatBackground view) {
        final Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
