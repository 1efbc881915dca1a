/*
 * Opens LinkPreviewPlayerActivity with a "video_url" extra and checks which of its two views is
 * shown and what the WebView loads. A URL naming a video file plays in the VideoView, with the
 * optional "title" extra as the screen title. Any other URL is loaded in the WebView, with
 * autoplay and playsinline parameters added when they are missing.
 */
package eu.pelnemex.conversations.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import eu.pelnemex.conversations.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The link preview player: direct video files in the VideoView, other pages in the WebView with autoplay. */
@RunWith(RobolectricTestRunner.class)
public class LinkPreviewPlayerActivityTest {

    @Test
    public void playsDirectVideoWithTitle() {
        // The file extension is matched in upper case and with a query string after it, so
        // Clip.MP4?sig=1 still counts as a direct video.
        final LinkPreviewPlayerActivity activity = open(new Intent()
                .putExtra("video_url", "https://cdn.example.org/clips/Clip.MP4?sig=1").putExtra("title", "Holiday"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.link_preview_video_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.link_preview_web_view).getVisibility());
        assertEquals("Holiday", activity.getTitle().toString());
    }

    @Test
    public void embedsPageWithAutoplay() {
        // Missing parameters are appended after the existing query with &; an existing autoplay=0
        // is kept as it is, and an existing playsinline=1 is not repeated, so only autoplay=1 is
        // added.
        assertEquals("https://www.youtube.com/embed/abc?start=3&autoplay=1&playsinline=1",
                loaded("https://www.youtube.com/embed/abc?start=3"));
        assertEquals("https://player.example.org/v.html?autoplay=0&playsinline=1",
                loaded("https://player.example.org/v.html?autoplay=0"));
        assertEquals("https://player.example.org/v?playsinline=1&autoplay=1",
                loaded("https://player.example.org/v?playsinline=1"));
    }

    @Test
    public void finishesWithoutUrl() {
        // Without the extra the activity finishes during setup.
        assertTrue(open(new Intent()).isFinishing());
    }

    /**
     * Every embedded page must hide the VideoView and show the WebView before the loaded URL is
     * returned.
     */
    private static String loaded(final String url) {
        final LinkPreviewPlayerActivity activity = open(new Intent().putExtra("video_url", url));
        assertEquals(View.GONE, activity.findViewById(R.id.link_preview_video_view).getVisibility());
        final WebView webView = activity.findViewById(R.id.link_preview_web_view);
        assertEquals(View.VISIBLE, webView.getVisibility());
        return shadowOf(webView).getLastLoadedUrl();
    }

    private static LinkPreviewPlayerActivity open(final Intent intent) {
        return Robolectric.buildActivity(LinkPreviewPlayerActivity.class, intent).setup().get();
    }
}
