/*
 * Runs a group call full screen, either in the Jitsi Meet SDK view or in a WebView, chosen by the
 * session type. onCreate uses the session held by GroupCallManager, or builds one from the sov_url
 * and sov_room intent extras when none is held, then calls setupJitsi or setupWebView. On the
 * Jitsi path the conference starts muted, and a hold-to-talk button unmutes it through local
 * broadcasts. On the WebView path the token is added to the URL, media permissions and navigation
 * are limited to hosts related to the call host, and the page loads only after camera and
 * microphone permissions are settled. Lifecycle callbacks reach the Jitsi delegate only when its
 * view exists, and the shared session is cleared on a final destroy.
 */
package eu.pelnemex.conversations.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import eu.pelnemex.conversations.services.GroupCallManager;
import eu.pelnemex.conversations.services.XmppConnectionService;

import java.net.MalformedURLException;
import java.net.URL;

import org.jitsi.meet.sdk.BroadcastEvent;
import org.jitsi.meet.sdk.JitsiMeetActivityDelegate;
import org.jitsi.meet.sdk.JitsiMeetView;

public class GroupCallActivity extends AppCompatActivity {

    /**
     * At most one of these is created per instance, and the null checks in the lifecycle methods
     * use that to tell which path is active.
     */
    private JitsiMeetView jitsiView;
    private WebView webView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The FrameLayout root lets the push-to-talk button stack above the call view, which is
        // added first.
        final FrameLayout contentView = new FrameLayout(this);
        contentView.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(contentView);

        GroupCallManager.CallSession session = GroupCallManager.getSession();
        if (session == null) {
            String url = getIntent() != null ? getIntent().getStringExtra("sov_url") : null;
            String room = getIntent() != null ? getIntent().getStringExtra("sov_room") : null;
            // Without a URL there is nothing to join, so the activity closes before any call view
            // is added.
            if (url == null || url.isEmpty()) {
                finish();
                return;
            }
            // The fallback session uses only the two extras, with the other fields left null,
            // empty or false, and a missing room becomes an empty string.
            session =
                    new GroupCallManager.CallSession(
                            "mediasoup", url, null, null, room != null ? room : "", "", false, false, false, false);
            // Stored in GroupCallManager like any other session, so onDestroy clears it again.
            GroupCallManager.setSession(session);
            // Cancelling the notification is best effort, and any exception is swallowed so it
            // cannot stop the call screen from opening.
            try {
                NotificationManagerCompat.from(this).cancel(XmppConnectionService.GROUP_CALL_NOTIFICATION_ID);
            } catch (Exception ignored) {
            }
        }

        // Any type other than the exact string "jitsi", including null, goes to the WebView path.
        if ("jitsi".equals(session.type)) {
            setupJitsi(contentView, session);
        } else {
            setupWebView(contentView, session);
        }
    }

    /**
     * Audio always starts muted so the push-to-talk button controls speaking, and audioOnly both
     * mutes video and selects audio-only mode. A malformed server URL skips the join, but the view
     * and the button are still added.
     */
    private void setupJitsi(final FrameLayout root, final GroupCallManager.CallSession session) {
        jitsiView = new JitsiMeetView(this);
        root.addView(jitsiView);
        // Registered before joining and unregistered in onDestroy, which does that only when
        // jitsiView is set.
        registerForBroadcastMessages();
        try {
            final org.jitsi.meet.sdk.JitsiMeetConferenceOptions options =
                    new org.jitsi.meet.sdk.JitsiMeetConferenceOptions.Builder()
                            .setServerURL(new URL(session.url))
                            .setRoom(session.room)
                            .setAudioMuted(true)
                            .setVideoMuted(session.audioOnly)
                            .setAudioOnly(session.audioOnly)
                            .setToken(session.token)
                            .build();
            jitsiView.join(options);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        setupPttButton(root);
    }

    private void setupWebView(final FrameLayout root, final GroupCallManager.CallSession session) {
        webView = new WebView(this);
        root.addView(webView);

        // Remote debugging of the page follows the app's debuggable flag.
        WebView.setWebContentsDebuggingEnabled(
                (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With no user gesture required and caching off, the call page can start media at once and
        // is always fetched from the network.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Only the token's length is logged, and any token= value in the URL is replaced before
        // logging.
        android.util.Log.w(
                "Conversations",
                "GroupCall session url="
                        + redactToken(session.url)
                        + " token="
                        + (session.token == null ? "null" : "present(" + session.token.length() + ")")
                        + " room="
                        + session.room
                        + " type="
                        + session.type);

        webView.setWebChromeClient(
                new WebChromeClient() {
                    @Override
                    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                        android.util.Log.w(
                                "Conversations",
                                "WebView["
                                        + consoleMessage.messageLevel()
                                        + "] "
                                        + consoleMessage.message()
                                        + " ("
                                        + consoleMessage.sourceId()
                                        + ":"
                                        + consoleMessage.lineNumber()
                                        + ")");
                        return true;
                    }

                    @Override
                    public void onPermissionRequest(final PermissionRequest request) {
                        // Grant mic/camera only for the call's own origin, its sibling
                        // service hosts (or their subdomains).
                        boolean grant = false;
                        // A null origin or call URL, or a missing host on either side, leaves
                        // grant false, so the request is denied.
                        if (request.getOrigin() != null && session.url != null) {
                            final String requestHost = request.getOrigin().getHost();
                            final String callHost = Uri.parse(session.url).getHost();
                            if (requestHost != null && callHost != null) {
                                grant = isCallServiceHost(requestHost, callHost);
                            }
                        }
                        if (grant) {
                            // Every requested resource is granted together, without filtering by
                            // resource type.
                            request.grant(request.getResources());
                        } else {
                            request.deny();
                        }
                    }
                });

        webView.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(
                            final WebView view, final WebResourceRequest request) {
                        // Both overloads go through handleUrl, so the request-based and the String
                        // callbacks follow the same rules.
                        return handleUrl(view, request.getUrl().toString());
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                        return handleUrl(view, url);
                    }

                    // Returns true to keep the WebView from loading the URL on its own. Only a
                    // null URL returns false and lets it proceed.
                    private boolean handleUrl(final WebView view, final String url) {
                        if (url == null) {
                            return false;
                        }
                        final Uri uri = Uri.parse(url);
                        final String scheme = uri.getScheme();
                        if (scheme != null
                                && !scheme.equalsIgnoreCase("http")
                                && !scheme.equalsIgnoreCase("https")) {
                            // Non-web scheme (intent://, market://, custom app schemes) must never be
                            // loaded in the WebView — block it outright.
                            return true;
                        }
                        // A URL with no scheme passes the check above and is judged by host, and a
                        // null host is never internal.
                        final String host = uri.getHost();
                        final String callHost = session.url != null ? Uri.parse(session.url).getHost() : null;
                        // Internal means the exact call host, or a subdomain of the call host with
                        // one leading meet., sfu., janus. or auth. label removed. Example: call
                        // host meet.example.org gives example.org, so sfu.example.org is internal,
                        // while example.org itself is not, since it neither equals the call host
                        // nor ends with ".example.org".
                        final boolean internal =
                                host != null
                                        && callHost != null
                                        && (host.equals(callHost)
                                                || host.endsWith(
                                                        "."
                                                                + callHost.replaceAll(
                                                                        "^meet\\.|^sfu\\.|^janus\\.|^auth\\.",
                                                                        "")));
                        if (internal) {
                            view.loadUrl(url);
                            return true;
                        }
                        // Open external web links in a browser.
                        try {
                            // CATEGORY_BROWSABLE limits the target to activities that accept
                            // links. If none exists the link is dropped, and true is still
                            // returned so the WebView never loads it.
                            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            startActivity(intent);
                        } catch (ActivityNotFoundException ignored) {
                        }
                        return true;
                    }
                });

        String loadUrl = session.url;
        if (session.token != null && !loadUrl.contains("token=")) {
            // Keep any fragment after the inserted token.
            final String[] parts = loadUrl.split("#", 2);
            final String base = parts[0];
            final String fragment = parts.length > 1 ? "#" + parts[1] : "";
            loadUrl =
                    base
                            + (base.contains("?") ? "&" : "?")
                            + "token="
                            + session.token
                            + fragment;
        }
        android.util.Log.w(
                "Conversations",
                "GroupCall loadUrl: " + redactToken(loadUrl));

        // Load the call page only after camera/mic permissions have been settled.
        pendingCallUrl = loadUrl;
        ensureMediaPermissionsThenLoad();
    }

    /**
     * Holds the URL until the permission outcome arrives, and is cleared once loaded so a second
     * result does not reload the page.
     */
    private String pendingCallUrl;

    /**
     * Replaces each token= value up to the next & or #, so a=1&token=abc#f becomes
     * a=1&token=<redacted>#f. Null stays null.
     */
    private static String redactToken(final String url) {
        return url == null ? null : url.replaceAll("token=[^&#]*", "token=<redacted>");
    }

    /**
     * Accepts the call host and its subdomains. When the call host begins with one of the four
     * service labels, it also accepts each label put on the remaining domain, plus their
     * subdomains. Example: call host sfu.example.org gives example.org, so meet.example.org and
     * x.auth.example.org match but example.org does not. A call host without such a label matches
     * only itself and its subdomains.
     */
    private static boolean isCallServiceHost(final String host, final String callHost) {
        if (host.equals(callHost) || host.endsWith("." + callHost)) {
            return true;
        }
        final String callDomain = callHost.replaceAll("^meet\\.|^sfu\\.|^janus\\.|^auth\\.", "");
        if (callDomain.equals(callHost)) {
            return false;
        }
        for (final String service : new String[] {"meet.", "sfu.", "janus.", "auth."}) {
            final String serviceHost = service + callDomain;
            if (host.equals(serviceHost) || host.endsWith("." + serviceHost)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks only for the permissions still missing, and loads at once if both are granted. After a
     * request the page loads whatever the user chose, because the result handler checks only the
     * request code.
     */
    private void ensureMediaPermissionsThenLoad() {
        final java.util.List<String> missing = new java.util.ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.RECORD_AUDIO);
        }
        if (missing.isEmpty()) {
            loadPendingCallUrl();
            return;
        }
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 27747);
        // Loaded in onRequestPermissionsResult once the user responds.
    }

    /**
     * Does nothing without a pending URL or a WebView, so a repeated call, or a call on the Jitsi
     * path, has no effect.
     */
    private void loadPendingCallUrl() {
        if (pendingCallUrl != null && webView != null) {
            webView.loadUrl(pendingCallUrl);
            pendingCallUrl = null;
        }
    }

    /**
     * While pressed, the button unmutes the Jitsi conference, and on release or cancel it mutes
     * again, with label and colour showing the state. The margins are raw pixels.
     */
    private void setupPttButton(final FrameLayout root) {
        final android.widget.Button pttButton = new android.widget.Button(this);
        pttButton.setText("Hold to Talk");
        pttButton.setBackgroundColor(android.graphics.Color.parseColor("#FF5722"));
        pttButton.setTextColor(android.graphics.Color.WHITE);

        final FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL;
        params.setMargins(16, 16, 16, 150);
        pttButton.setLayoutParams(params);

        pttButton.setOnTouchListener(
                (v, event) -> {
                    // ACTION_CANCEL is treated like ACTION_UP so an interrupted press still mutes
                    // again. Returning true on down is what delivers the later up event.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            pttButton.setText("TALKING...");
                            pttButton.setBackgroundColor(android.graphics.Color.RED);
                            LocalBroadcastManager.getInstance(GroupCallActivity.this)
                                    .sendBroadcast(
                                            org.jitsi.meet.sdk.BroadcastIntentHelper
                                                    .buildSetAudioMutedIntent(false));
                            return true;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            pttButton.setText("Hold to Talk");
                            pttButton.setBackgroundColor(android.graphics.Color.parseColor("#FF5722"));
                            LocalBroadcastManager.getInstance(GroupCallActivity.this)
                                    .sendBroadcast(
                                            org.jitsi.meet.sdk.BroadcastIntentHelper
                                                    .buildSetAudioMutedIntent(true));
                            return true;
                        default:
                            return false;
                    }
                });
        root.addView(pttButton);
    }

    private final BroadcastReceiver broadcastReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    onBroadcastReceived(intent);
                }
            };

    private void registerForBroadcastMessages() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(BroadcastEvent.Type.CONFERENCE_JOINED.getAction());
        filter.addAction(BroadcastEvent.Type.CONFERENCE_TERMINATED.getAction());
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Only CONFERENCE_TERMINATED has an effect here, closing the activity; CONFERENCE_JOINED is
     * received but ignored.
     */
    private void onBroadcastReceived(final Intent intent) {
        if (intent != null) {
            final BroadcastEvent event = new BroadcastEvent(intent);
            if (event.getType() == BroadcastEvent.Type.CONFERENCE_TERMINATED) {
                finish();
            }
        }
    }

    /**
     * Tears down whichever call view exists. The session is kept while the activity is recreated
     * for a configuration change and cleared otherwise.
     */
    @Override
    protected void onDestroy() {
        if (jitsiView != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
            jitsiView.dispose();
            jitsiView = null;
            JitsiMeetActivityDelegate.onHostDestroy(this);
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        if (!isChangingConfigurations()) {
            GroupCallManager.clearSession();
        }
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        if (jitsiView != null) {
            JitsiMeetActivityDelegate.onNewIntent(intent);
        }
    }

    /**
     * The Jitsi delegate gets the result when its view exists, and the pending page loads when the
     * code matches the WebView request.
     */
    @Override
    public void onRequestPermissionsResult(
            final int requestCode,
            final String[] permissions,
            final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (jitsiView != null) {
            JitsiMeetActivityDelegate.onRequestPermissionsResult(
                    requestCode, permissions, grantResults);
        }
        if (requestCode == 27747) {
            loadPendingCallUrl();
        }
    }

    /**
     * Resume and pause reach the Jitsi delegate only on the Jitsi path; nothing is forwarded to
     * the WebView.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (jitsiView != null) {
            JitsiMeetActivityDelegate.onHostResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (jitsiView != null) {
            JitsiMeetActivityDelegate.onHostPause(this);
        }
    }
}
