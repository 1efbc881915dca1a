package eu.pelnemex.conversations.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

/**
 * Dismisses the group call notification.
 */
public class SovGroupCallDismissReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            NotificationManagerCompat.from(context).cancel(0x01000000);
        } catch (Exception e) {
            // ignored
        }
    }
}
