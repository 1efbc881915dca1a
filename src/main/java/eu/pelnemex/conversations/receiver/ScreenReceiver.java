/*
 * Defines a broadcast receiver whose onReceive has an empty body, so each delivered intent has no
 * effect.
 */
package eu.pelnemex.conversations.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
