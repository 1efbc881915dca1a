/*
 * Gives screens access to the running service. onStart starts it and binds to it, and onStop
 * unbinds, so xmppConnectionService is set only between the binding callback and disconnection.
 * The image helper decodes a message's local file.
 */
package eu.pelnemex.conversations.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import eu.pelnemex.conversations.entities.Message;
import eu.pelnemex.conversations.services.XmppConnectionService;

/** Base of the screens that need the service: starts and binds it while the screen is shown. */
public abstract class XmppActivity extends AppCompatActivity {

    /**
     * Null until onServiceConnected runs, which happens after onStart returns, and null again
     * after a disconnect, so callers must check it.
     */
    public XmppConnectionService xmppConnectionService;
    private boolean bound = false;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            xmppConnectionService = ((XmppConnectionService.XmppConnectionBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            xmppConnectionService = null;
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        final Intent intent = new Intent(this, XmppConnectionService.class);
        // Starting as well as binding keeps the service alive after the screen unbinds in onStop.
        startService(intent);
        // Remembers whether binding succeeded, so onStop unbinds only a binding that exists.
        bound = bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (bound) {
            unbindService(serviceConnection);
            bound = false;
        }
    }

    /** Decodes the message's local image file into the view. */
    public void loadBitmap(final Message message, final ImageView imageView) {
        final String path = message.getFilePath();
        // A missing path or an undecodable file both clear the view, because decodeFile returns
        // null on failure.
        imageView.setImageBitmap(path == null ? null : BitmapFactory.decodeFile(path));
    }
}
