/*
 * Shows the Sovereign hub fragment as the whole screen, on top of the service binding that
 * XmppActivity gives.
 */
package eu.pelnemex.conversations.ui;

import android.os.Bundle;

import eu.pelnemex.conversations.ui.fragment.settings.SovereignHubFragment;

/** The launcher: shows the Sovereign Features hub. */
public class SettingsActivity extends XmppActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the hub itself, so it is added only on first
        // creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SovereignHubFragment())
                    .commit();
        }
    }
}
