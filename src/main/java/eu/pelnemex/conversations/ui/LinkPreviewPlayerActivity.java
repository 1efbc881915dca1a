/*
 * Plays a linked video full screen, using a native VideoView when the URL path ends in a known
 * media extension and a WebView otherwise. onCreate reads the video_url and optional title extras,
 * pads the root by the system bar insets, and closes at once when no URL is given. The web path
 * turns on JavaScript and adds autoplay parameters, and the pause, resume and destroy callbacks
 * pass the lifecycle on to the views.
 */
package eu.pelnemex.conversations.ui;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import eu.pelnemex.conversations.R;

import java.util.Locale;

import okhttp3.HttpUrl;

public class LinkPreviewPlayerActivity extends AppCompatActivity {
    private VideoView videoView;
    private WebView webView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_preview_player);
        // FULL_SENSOR lets the sensor choose among all four rotations.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

        final View root = findViewById(R.id.link_preview_player_root);
        ViewCompat.setOnApplyWindowInsetsListener(
                root,
                (view, windowInsets) -> {
                    // Padding by the system bar insets keeps the player clear of the bars, and the
                    // insets are returned unconsumed.
                    final Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    return windowInsets;
                });
        // Asks for a fresh insets pass so the listener runs even if insets were dispatched before
        // it was set.
        ViewCompat.requestApplyInsets(root);

        videoView = findViewById(R.id.link_preview_video_view);
        webView = findViewById(R.id.link_preview_web_view);

        final String videoUrl = getIntent().getStringExtra("video_url");
        if (TextUtils.isEmpty(videoUrl)) {
            finish();
            return;
        }

        final String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        if (isDirectVideoUrl(videoUrl)) {
            showVideoView(videoUrl);
        } else {
            showWebView(videoUrl);
        }
    }

    private void showVideoView(final String videoUrl) {
        webView.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);

        final MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse(videoUrl));
        // Playback starts on its own once the media is prepared, with no tap needed.
        videoView.setOnPreparedListener(mp -> videoView.start());
    }

    private void showWebView(final String videoUrl) {
        videoView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);

        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        // With a WebViewClient set, link navigation stays inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(withAutoplayParams(videoUrl));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The VideoView is paused only when it is the visible player, while the WebView gets
        // onPause whichever view is shown.
        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
            videoView.pause();
        }
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
            videoView.start();
        }
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    private static boolean isDirectVideoUrl(final String url) {
        final HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            return false;
        }
        final String encodedPath = parsed.encodedPath().toLowerCase(Locale.US);
        return encodedPath.endsWith(".mp4")
                || encodedPath.endsWith(".webm")
                || encodedPath.endsWith(".mkv")
                || encodedPath.endsWith(".mov")
                || encodedPath.endsWith(".m3u8")
                || encodedPath.endsWith(".mpd")
                || encodedPath.endsWith(".3gp");
    }

    private static String withAutoplayParams(final String url) {
        final HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            return url;
        }

        final HttpUrl.Builder builder = parsed.newBuilder();
        if (parsed.queryParameter("autoplay") == null) {
            builder.addQueryParameter("autoplay", "1");
        }
        if (parsed.queryParameter("playsinline") == null) {
            builder.addQueryParameter("playsinline", "1");
        }

        return builder.build().toString();
    }
}
