// Plain stand-in for the Jitsi Meet SDK class BroadcastIntentHelper.
package org.jitsi.meet.sdk;

import android.content.Intent;

public class BroadcastIntentHelper {

    public static Intent buildSetAudioMutedIntent(final boolean muted) {
        return new Intent("org.jitsi.meet.SET_AUDIO_MUTED").putExtra("muted", muted);
    }
}
