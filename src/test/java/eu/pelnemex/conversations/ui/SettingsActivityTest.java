/*
 * Starts alice's service, launches SettingsActivity and waits until it has bound to that same
 * service instance. It then reads the titles of the top-level preferences of the fragment in the
 * content frame and prints them with the screen title and the account state. The checks are seven
 * entries, the title "Sovereign Features" and an ONLINE account.
 */
package eu.pelnemex.conversations.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import eu.pelnemex.conversations.Servers;
import eu.pelnemex.conversations.entities.Account;
import eu.pelnemex.conversations.services.XmppConnectionService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: the launcher shows the hub's seven entries with the account connected (printed for the README's start command). */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void opensHubWithConnectedAccount() {
        final XmppConnectionService service = Servers.startService("alice");
        // Closing the controller tears the activity down even when an assertion fails.
        try (ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup()) {
            final SettingsActivity activity = controller.get();
            // Binding happens asynchronously, so the field is polled until set, and assertSame
            // then proves it is the service started above.
            Servers.await(() -> activity.xmppConnectionService != null);
            assertSame(service, activity.xmppConnectionService);
            final PreferenceScreen screen = ((PreferenceFragmentCompat) activity.getSupportFragmentManager()
                    .findFragmentById(android.R.id.content)).getPreferenceScreen();
            final List<String> entries = new ArrayList<>();
            // Only direct children of the screen are counted, not preferences nested inside
            // categories.
            for (int i = 0; i < screen.getPreferenceCount(); i++) {
                entries.add(screen.getPreference(i).getTitle().toString());
            }
            final Account account = Servers.account(service);
            // The printed line is only output for whoever runs the test, and the assertions below
            // do not depend on it.
            System.out.println("Screen \"" + activity.getTitle() + "\": " + String.join(" | ", entries)
                    + "\nAccount " + account.getJid() + ": " + account.getStatus());
            assertEquals(7, entries.size());
            assertEquals("Sovereign Features", activity.getTitle().toString());
            assertEquals(Account.State.ONLINE, account.getStatus());
        }
    }
}
