// Plain stand-in for the Jitsi Meet SDK class JitsiMeetView: shows the joined room and server as text.
package org.jitsi.meet.sdk;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class JitsiMeetView extends FrameLayout {

    public JitsiMeetView(final Context context) {
        super(context);
    }

    public void join(final JitsiMeetConferenceOptions options) {
        removeAllViews();
        final TextView text = new TextView(getContext());
        text.setText("Room: " + options.getRoom() + "\nServer: " + options.getServerURL());
        addView(text);
    }

    public void dispose() {
        removeAllViews();
    }
}
