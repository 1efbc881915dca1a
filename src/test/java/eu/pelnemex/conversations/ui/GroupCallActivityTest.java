/*
 * Opens GroupCallActivity in Robolectric with either a call URL in the intent extras or a session
 * set on GroupCallManager, and inspects the resulting view tree. For web calls the first view is a
 * WebView whose client decides which links stay in the page and whose chrome client decides which
 * origins get camera and microphone. For a session of type "jitsi" the views are a JitsiMeetView
 * and a push-to-talk button driven by local broadcasts. The session is static state on
 * GroupCallManager and is cleared after every test.
 */
package eu.pelnemex.conversations.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import eu.pelnemex.conversations.services.GroupCallManager;

import java.util.ArrayList;
import java.util.List;

import org.jitsi.meet.sdk.BroadcastEvent;
import org.jitsi.meet.sdk.BroadcastIntentHelper;
import org.jitsi.meet.sdk.JitsiMeetView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

/** The group call screen: the call page in a WebView with its link and media rules, or the Jitsi view with push-to-talk. */
@RunWith(RobolectricTestRunner.class)
public class GroupCallActivityTest {

    /**
     * Call page passed in the "sov_url" extra; its host is one of those granted media access
     * below.
     */
    private static final String CALL = "https://meet.example.org/room";

    @After
    public void clearSession() {
        GroupCallManager.clearSession();
    }

    /** Records the remote debugging switch, which Robolectric's WebView drops. */
    @Implements(WebView.class)
    public static class DebuggingWebView extends ShadowWebView {
        static Boolean debugging;

        @Implementation
        public static void setWebContentsDebuggingEnabled(final boolean enabled) {
            debugging = enabled;
        }
    }

    @Test
    @Config(shadows = DebuggingWebView.class)
    public void loadsCallUrlFromIntent() {
        grantMedia();
        // Clearing the debuggable flag of the application must make the activity turn WebView
        // debugging off, which the shadow records as FALSE.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        final GroupCallActivity activity = open(new Intent().putExtra("sov_url", CALL).putExtra("sov_room", "r"));
        assertEquals(CALL, shadowOf(webView(activity)).getLastLoadedUrl());
        assertEquals(Boolean.FALSE, DebuggingWebView.debugging);
    }

    @Test
    public void waitsForMediaPermissionsBeforeLoading() {
        final GroupCallActivity activity = open(new Intent().putExtra("sov_url", CALL));
        final WebView webView = webView(activity);
        // Without granted camera and microphone the activity asks for both, in this order, and
        // loads nothing yet.
        final ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        assertNull(shadowOf(webView).getLastLoadedUrl());
        // Both answers are -1 (denied) and the page still loads, so the load waits for the answer
        // to arrive, not for a grant.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1, -1});
        assertEquals(CALL, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void insertsSessionTokenBeforeFragment() {
        grantMedia();
        // The session token "tok" is joined with & because the URL already has a query, and it
        // goes before the fragment: room=x&token=tok#config.start=1.
        GroupCallManager.setSession(session("mediasoup", "https://meet.example.org/call?room=x#config.start=1"));
        assertEquals("https://meet.example.org/call?room=x&token=tok#config.start=1",
                shadowOf(webView(open(new Intent()))).getLastLoadedUrl());
        // A URL that already carries a token keeps its own value, and that value must not appear
        // in the "Conversations" log tag.
        GroupCallManager.setSession(session("mediasoup", "https://meet.example.org/call?token=own"));
        assertEquals("https://meet.example.org/call?token=own", shadowOf(webView(open(new Intent()))).getLastLoadedUrl());
        assertTrue(ShadowLog.getLogsForTag("Conversations").stream().noneMatch(log -> log.msg.contains("token=own")));
    }

    @Test
    public void routesLinksByScheme() {
        grantMedia();
        final GroupCallActivity activity = open(new Intent().putExtra("sov_url", CALL));
        final WebView webView = webView(activity);
        final WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, "intent://scan#Intent;scheme=zxing;end"));
        assertEquals(CALL, shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A host under example.org stays inside the WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://sfu.example.org/join"));
        assertEquals("https://sfu.example.org/join", shadowOf(webView).getLastLoadedUrl());
        // A host that merely begins with example.org is not inside that domain: it goes to an
        // external browsable VIEW intent and the WebView keeps its previous URL.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.org.evil.net/x"));
        assertEquals("https://sfu.example.org/join", shadowOf(webView).getLastLoadedUrl());
        final Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org.evil.net/x", browser.getDataString());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void grantsMediaOnlyToCallServiceHosts() {
        grantMedia();
        final WebView webView = webView(open(new Intent().putExtra("sov_url", CALL)));
        // The call host and subdomains of the allowed service domains get media; the bare parent
        // domain, a name extended past the allowed host and a name that only ends in the same
        // letters without a dot are denied, as is a null origin.
        for (final String host : new String[] {"meet.example.org", "janus.example.org", "x.auth.example.org"}) {
            assertEquals(host, "grant", ask(webView, Uri.parse("https://" + host)));
        }
        for (final String host : new String[] {"example.org", "meet.example.org.evil.net", "xmeet.example.org"}) {
            assertEquals(host, "deny", ask(webView, Uri.parse("https://" + host)));
        }
        assertEquals("deny", ask(webView, null));
    }

    @Test
    public void finishesWithoutUrl() {
        // With neither the extra nor a session there is nothing to load, so the activity finishes
        // during setup.
        assertTrue(open(new Intent()).isFinishing());
    }

    @Test
    public void jitsiCallWithPushToTalk() {
        GroupCallManager.setSession(session("jitsi", "https://meet.example.org"));
        final GroupCallActivity activity = open(new Intent());
        // In this environment the JitsiMeetView holds a TextView that shows the room and server
        // taken from the session.
        assertEquals("Room: team\nServer: https://meet.example.org",
                ((TextView) ((JitsiMeetView) child(activity, 0)).getChildAt(0)).getText().toString());
        final List<Boolean> muted = new ArrayList<>();
        // Records the muted flag of every set-audio-muted broadcast, filtering on the action of
        // the SDK's own intent.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                muted.add(intent.getBooleanExtra("muted", false));
            }
        }, new IntentFilter(BroadcastIntentHelper.buildSetAudioMutedIntent(false).getAction()));
        final Button ptt = (Button) child(activity, 1);
        // Pressing unmutes and releasing or cancelling mutes again, so down, up, down, cancel
        // gives false, true, false, true; the looper is idled after each event so each broadcast
        // arrives before the next touch.
        for (final int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL}) {
            ptt.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5, 5, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(false, true, false, true), muted);
        final LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);
        // Joining the conference leaves the screen open, and only termination finishes it.
        broadcasts.sendBroadcast(new Intent(BroadcastEvent.Type.CONFERENCE_JOINED.getAction()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        broadcasts.sendBroadcast(new Intent(BroadcastEvent.Type.CONFERENCE_TERMINATED.getAction()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private static GroupCallManager.CallSession session(final String type, final String url) {
        // Only type and URL vary, and the rest is fixed: token "tok", room "team", user alice and
        // four false flags.
        return new GroupCallManager.CallSession(type, url, "tok", null, "team", "alice@localhost", false, false, false, false);
    }

    private static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private static GroupCallActivity open(final Intent intent) {
        return Robolectric.buildActivity(GroupCallActivity.class, intent).setup().get();
    }

    private static String ask(final WebView webView, final Uri origin) {
        // A one-element array lets the anonymous request write its outcome; null means neither
        // grant nor deny was called before onPermissionRequest returned.
        final String[] answer = {null};
        shadowOf(webView).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return origin;
            }

            @Override
            public String[] getResources() {
                return new String[] {PermissionRequest.RESOURCE_AUDIO_CAPTURE};
            }

            @Override
            public void grant(final String[] resources) {
                answer[0] = "grant";
            }

            @Override
            public void deny() {
                answer[0] = "deny";
            }
        });
        return answer[0];
    }

    private static View child(final GroupCallActivity activity, final int index) {
        // The content root holds one container: index 0 is the WebView or JitsiMeetView and index
        // 1 the push-to-talk button.
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
    }

    private static WebView webView(final GroupCallActivity activity) {
        return (WebView) child(activity, 0);
    }
}
