/*
 * Cancels the group call notification, found by the fixed id on XmppConnectionService, on any
 * broadcast this receiver gets, whatever the intent's action or extras.
 */
package eu.pelnemex.conversations.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import eu.pelnemex.conversations.services.XmppConnectionService;

/**
 * Dismisses the group call notification.
 */
public class SovGroupCallDismissReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception from the notification manager is swallowed, so a failed cancel cannot
        // crash the receiver.
        try {
            NotificationManagerCompat.from(context).cancel(XmppConnectionService.GROUP_CALL_NOTIFICATION_ID);
        } catch (Exception e) {
            // ignored
        }
    }
}
