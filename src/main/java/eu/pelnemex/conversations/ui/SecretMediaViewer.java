/*
 * A plain View subclass adding nothing beyond the context constructor.
 */
package eu.pelnemex.conversations.ui;

import android.content.Context;
import android.view.View;

public class SecretMediaViewer extends View {
    public SecretMediaViewer(final Context context) {
        super(context);
    }
}
