/*
 * Test helper that points the app at an XMPP server chosen by environment variables and starts a
 * Robolectric XmppConnectionService for a named user. startService writes the account settings
 * first, then creates the service, then blocks in await until the first account is online, and
 * finally registers the service's binder so later bindService calls in tests reach it. await
 * drives the main looper while polling a condition, so callbacks posted to the main thread run
 * during the wait. Every wait shares one fixed ten-second limit.
 */
package eu.pelnemex.conversations;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import eu.pelnemex.conversations.entities.Account;
import eu.pelnemex.conversations.services.XmppConnectionService;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The stand-in servers that scripts/run.sh starts, with its accounts alice and bob (password NAMEpass). */
public final class Servers {

    /**
     * Read once when the class is loaded; unset variables fall back to localhost and 5222.
     */
    public static final String HOST = System.getenv().getOrDefault("XMPP_HOST", "localhost");
    /**
     * A non-numeric XMPP_PORT makes parseInt throw during class loading, so any test touching
     * Servers fails before it starts.
     */
    public static final int PORT = Integer.parseInt(System.getenv().getOrDefault("XMPP_PORT", "5222"));
    public static final String DAV = "http://" + HOST + ":" + System.getenv().getOrDefault("DAV_PORT", "8088");

    private Servers() {}

    /** Writes the user's account settings and creates the service, which connects it; binds activities to it. */
    public static XmppConnectionService startService(final String user) {
        // commit writes synchronously, so the settings are stored before the service below reads
        // them; apply could let the service start first.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("account_jid", user + "@localhost")
                .putString("account_password", user + "pass")
                .putString("account_host", HOST)
                .putInt("account_port", PORT)
                .commit();
        final XmppConnectionService service = Robolectric.setupService(XmppConnectionService.class);
        // Fails the calling test through await's ten-second limit if the account never reaches
        // ONLINE.
        await(() -> account(service).getStatus() == Account.State.ONLINE);
        // Without this, Robolectric's bindService would not hand activities this service's binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), XmppConnectionService.class),
                service.onBind(null));
        return service;
    }

    public static Account account(final XmppConnectionService service) {
        // Throws IndexOutOfBoundsException if the service has no accounts; with one configured
        // account this is that account.
        return service.getAccounts().get(0);
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    public static void await(final BooleanSupplier condition) {
        // The deadline is checked only between polls, so a slow condition call can run a little
        // past ten seconds.
        final long end = System.currentTimeMillis() + 10_000;
        // A condition already true on entry skips the loop and only runs the final idle.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, which ends the loop and the test.
                fail("condition not met within 10 s");
            }
            // Runs tasks posted to the main looper so the handlers the condition depends on can
            // make progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Short sleep between polls gives the other threads time, such as the network
                // threads, to deliver results.
                Thread.sleep(20);
            } catch (final InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after success flushes main-thread work queued by the step that made the
        // condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
