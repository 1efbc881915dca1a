/*
 * Exercises the backup uploader end to end against the WebDAV server at Servers.DAV. Each test
 * first saves or clears credentials on the application context, then calls uploadBackup, which
 * reports through a callback whose latch the test waits on. Success is checked by the returned
 * file URL and by comparing the bytes the server wrote to disk, and failures by the text passed to
 * onError. The login URI test only checks how a server address is turned into the security
 * settings page.
 */
package eu.pelnemex.conversations.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import eu.pelnemex.conversations.Servers;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Nextcloud backup: WebDAV upload to the stand-in, its auth and configuration errors, and the login URI. */
@RunWith(RobolectricTestRunner.class)
public class NextcloudBackupHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void uploadLandsInBackupFolderAndOverwrites() throws Exception {
        NextcloudBackupHelper.saveCredentials(context, Servers.DAV, "alice", "alicepass");
        final File backup = File.createTempFile("backup", ".bin");
        // The server's file tree is read from STUBS_RUN when set, otherwise from target/stubs
        // under the working directory, and the uploaded file lands under dav, the user name and
        // the SovereignBackups folder.
        final String run = System.getenv().getOrDefault("STUBS_RUN", System.getProperty("user.dir") + "/target/stubs");
        final File stored = new File(run, "dav/alice/SovereignBackups/" + backup.getName());
        // Uploading 150000 bytes and then 1000 bytes to the same name proves the file is
        // overwritten, because a leftover tail from the first upload would make the second byte
        // comparison fail.
        for (final int size : new int[] {150_000, 1_000}) {
            final byte[] bytes = new byte[size];
            new Random().nextBytes(bytes);
            Files.write(backup.toPath(), bytes);
            final Result result = upload(backup);
            // Both callbacks release the latch, so a null error is what shows that the success
            // path was taken.
            assertNull(result.error);
            assertEquals(Servers.DAV + "/remote.php/dav/files/alice/SovereignBackups/" + backup.getName(), result.url);
            assertArrayEquals(bytes, Files.readAllBytes(stored.toPath()));
        }
    }

    @Test
    public void wrongPasswordReports401() throws Exception {
        NextcloudBackupHelper.saveCredentials(context, Servers.DAV, "alice", "wrong");
        final Result result = upload(File.createTempFile("backup", ".bin"));
        // The error text is also the assertion message, so a failure shows what was actually
        // reported, and only the status code 401 has to appear in it.
        assertTrue(result.error, result.error.contains("401"));
    }

    @Test
    public void missingCredentialsFailAtOnce() throws Exception {
        final String expected = "Nextcloud not configured. Open Nextcloud Backup settings first.";
        final Result unset = new Result();
        // The latch is not awaited here, so the unconfigured error must already be reported when
        // uploadBackup returns.
        NextcloudBackupHelper.uploadBackup(context, File.createTempFile("backup", ".bin"), unset);
        assertEquals(expected, unset.error);
        // Saving and then clearing must end in the same state as never configuring, with the same
        // message.
        NextcloudBackupHelper.saveCredentials(context, Servers.DAV, "alice", "alicepass");
        NextcloudBackupHelper.clearCredentials(context);
        final Result cleared = new Result();
        NextcloudBackupHelper.uploadBackup(context, File.createTempFile("backup", ".bin"), cleared);
        assertEquals(expected, cleared.error);
    }

    @Test
    public void loginUri() {
        // Surrounding spaces and a trailing slash are dropped before the settings path is
        // appended, and blank or null input falls back to example.org.
        assertEquals("https://cloud.example.com/settings/user/security",
                NextcloudBackupHelper.buildLoginUri(" https://cloud.example.com/ ").toString());
        assertEquals("https://example.org/settings/user/security", NextcloudBackupHelper.buildLoginUri("  ").toString());
        assertEquals("https://example.org/settings/user/security", NextcloudBackupHelper.buildLoginUri(null).toString());
    }

    private Result upload(final File file) throws Exception {
        final Result result = new Result();
        NextcloudBackupHelper.uploadBackup(context, file, result);
        // Waits up to 20 s for either outcome, so a missing callback fails the test instead of
        // hanging it.
        assertTrue("no callback within 20 s", result.done.await(20, TimeUnit.SECONDS));
        return result;
    }

    /**
     * Holds the single outcome of one upload: the latch of one is released by whichever of
     * onSuccess or onError arrives, and the fields are volatile because the callback may run on
     * another thread than the test.
     */
    private static final class Result implements NextcloudBackupHelper.BackupCallback {
        final CountDownLatch done = new CountDownLatch(1);
        volatile String url;
        volatile String error;

        /**
         * Progress messages are ignored, and only the final outcome is checked.
         */
        @Override public void onProgress(final String message) {}
        @Override public void onSuccess(final String fileUrl) { url = fileUrl; done.countDown(); }
        @Override public void onError(final String message) { error = message; done.countDown(); }
    }
}
