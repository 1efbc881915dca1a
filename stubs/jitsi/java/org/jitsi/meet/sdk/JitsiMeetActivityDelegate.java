// Plain stand-in for the Jitsi Meet SDK class JitsiMeetActivityDelegate: every hook is a no-op.
package org.jitsi.meet.sdk;

import android.app.Activity;
import android.content.Intent;

public class JitsiMeetActivityDelegate {

    public static void onHostDestroy(final Activity activity) {}

    public static void onHostResume(final Activity activity) {}

    public static void onHostPause(final Activity activity) {}

    public static void onNewIntent(final Intent intent) {}

    public static void onRequestPermissionsResult(
            final int requestCode, final String[] permissions, final int[] grantResults) {}
}
