/*
 * Stores a server root, username and app password in the default shared preferences, and uses them
 * to upload a local backup file over WebDAV with HTTP basic auth. saveCredentials must run before
 * uploadBackup, which reads the same preference keys. If any of the three is empty, uploadBackup
 * reports an error through the callback instead. The upload runs on one shared worker thread:
 * ensureRemoteDirExists first issues MKCOL for the remote directory, then the file is streamed
 * with PUT, and progress, success or error go back through BackupCallback from that thread.
 * hasNextcloudApp, listNextcloudAccounts and the login URI helpers are independent lookups that
 * setup screens can use.
 */
package eu.pelnemex.conversations.services;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import eu.pelnemex.conversations.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Helper for Nextcloud integration.
 *
 * Talks to Nextcloud through plain WebDAV (MKCOL + PUT) with basic auth
 * using a username and app password stored in the default shared preferences.
 *
 * Runtime: upload the backup file to
 *          {server}/remote.php/dav/files/{user}/{remote dir}/
 */
public class NextcloudBackupHelper {

    /**
     * A single worker thread is shared by every upload, so overlapping uploadBackup calls queue up
     * and run one after another rather than in parallel.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    /**
     * Callback methods are invoked on the IO worker thread, except the not-configured error, which
     * uploadBackup delivers synchronously on the caller's thread.
     */
    public interface BackupCallback {
        void onProgress(String message);
        void onSuccess(String fileUrl);
        void onError(String error);
    }

    /** True when the Nextcloud Android app (stable or beta) is installed. */
    public static boolean hasNextcloudApp(Context context) {
        // getPackageInfo throws when a package is absent, so the stable package is probed first
        // and the beta package only after that lookup fails; any exception from either lookup
        // counts as not installed.
        try {
            context.getPackageManager().getPackageInfo("com.nextcloud.client", 0);
            return true;
        } catch (Exception e) {
            try {
                context.getPackageManager().getPackageInfo("com.nextcloud.android.beta", 0);
                return true;
            } catch (Exception ex) {
                return false;
            }
        }
    }

    /** Returns the system Nextcloud accounts (if the official app is on the device). */
    public static List<Account> listNextcloudAccounts(Context context) {
        ArrayList<Account> out = new ArrayList<>();
        try {
            AccountManager am = AccountManager.get(context);
            // Accounts are matched on type alone, case-insensitively, so every account whose type
            // is "nextcloud" is included whatever its name.
            for (Account a : am.getAccounts()) {
                if ("nextcloud".equalsIgnoreCase(a.type)) out.add(a);
            }
        } catch (SecurityException sec) {
            // Without GET_ACCOUNTS, fall back to "no accounts".
            Log.d(Config.LOGTAG, "Nextcloud: no GET_ACCOUNTS permission");
        }
        // The result is never null: it is empty both when nothing matches and when the
        // GET_ACCOUNTS permission is missing.
        return out;
    }

    /**
     * Builds an Intent that opens the server's security settings page
     * (where app passwords are created) in the user's browser.
     */
    public static Intent browserLoginIntent(String serverRoot) {
        // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a non-activity Context such as a
        // service.
        Uri uri = buildLoginUri(serverRoot);
        return new Intent(Intent.ACTION_VIEW, uri)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Uri buildLoginUri(String serverRoot) {
        // Null or blank input falls back to a fixed default host. One trailing slash is removed
        // before the security-settings path is appended, so a root ending in "/" does not produce
        // a double slash.
        String base = (serverRoot == null) ? "" : serverRoot.trim();
        if (base.isEmpty()) base = "https://example.org";
        if (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        return Uri.parse(base + "/settings/user/security");
    }

    /** Saves Nextcloud credentials after login. */
    public static void saveCredentials(Context context, String serverRoot, String user, String appPassword) {
        // apply() persists asynchronously; uploadBackup later reads these same three keys and
        // refuses to run if any of them is empty.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit()
                .putString("nextcloud_url", serverRoot)
                .putString("nextcloud_username", user)
                .putString("nextcloud_app_password", appPassword)
                .apply();
    }

    /** Clears stored Nextcloud credentials. */
    public static void clearCredentials(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Only the username and app password are removed and the server root stays stored;
        // uploadBackup still stops at its empty check because user and password are blank.
        prefs.edit()
                .remove("nextcloud_username")
                .remove("nextcloud_app_password")
                .apply();
    }

    /**
     * Uploads a backup file via WebDAV to the configured Nextcloud.
     */
    public static void uploadBackup(Context context, File backupFile, BackupCallback cb) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String server = prefs.getString("nextcloud_url", "");
        String user   = prefs.getString("nextcloud_username", "");
        String pass   = prefs.getString("nextcloud_app_password", "");
        // The remote directory comes from "nextcloud_remote_dir" if present, otherwise
        // "SovereignBackups"; nothing in this class writes that key.
        String remoteDir = prefs.getString("nextcloud_remote_dir", "SovereignBackups");

        // The check happens before scheduling, so a missing setting is reported at once and no
        // network call is made.
        if (server.isEmpty() || user.isEmpty() || pass.isEmpty()) {
            cb.onError("Nextcloud not configured. Open Nextcloud Backup settings first.");
            return;
        }

        IO.execute(() -> {
            HttpURLConnection conn = null;
            try {
                cb.onProgress("Ensuring remote directory…");
                // This must happen before the PUT so the target collection exists. If it throws,
                // the catch below turns the failure into onError and no upload is attempted.
                ensureRemoteDirExists(server, user, pass, remoteDir);

                // Each segment is percent-encoded separately. Uri.encode also encodes "/", so a
                // remote dir like "a/b" becomes the single segment "a%2Fb", not nested folders.
                // This URL is what onSuccess receives.
                String target = trimRight(server) + "/remote.php/dav/files/"
                        + Uri.encode(user) + "/" + Uri.encode(remoteDir) + "/"
                        + Uri.encode(backupFile.getName());

                // The size is shown in whole kilobytes by integer division; for example, 1,500,000
                // bytes is shown as 1464 KB.
                cb.onProgress("Uploading " + backupFile.getName() + " ("
                        + (backupFile.length() / 1024) + " KB)…");

                conn = (HttpURLConnection) new URL(target).openConnection();
                conn.setDoOutput(true);
                conn.setRequestMethod("PUT");
                // Fixed-length streaming sends the body as it is written, with Content-Length set
                // to the file size, instead of buffering the whole file in memory; the bytes
                // written must match that length.
                conn.setFixedLengthStreamingMode(backupFile.length());
                String basic = Base64.encodeToString(
                        (user + ":" + pass).getBytes(StandardCharsets.UTF_8),
                        Base64.NO_WRAP);
                conn.setRequestProperty("Authorization", "Basic " + basic);
                conn.setRequestProperty("Content-Type", "application/octet-stream");
                conn.setConnectTimeout(15_000);
                // A read timeout of 0 waits indefinitely for the server's reply after a large
                // upload, while connecting still gives up after 15 seconds.
                conn.setReadTimeout(0);

                try (OutputStream out = conn.getOutputStream();
                     FileInputStream fis = new FileInputStream(backupFile)) {
                    byte[] buf = new byte[65536];
                    int n;
                    long sent = 0;
                    long total = backupFile.length();
                    // Progress is reported after each 64 KiB chunk. For a 200,000-byte file the
                    // first report is 100*65536/200000 = 32%, and the last is 100%. Multiplying by
                    // 100 before dividing keeps long division from truncating to 0. An empty file
                    // writes nothing and reports no percentage.
                    while ((n = fis.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        sent += n;
                        if (total > 0) {
                            cb.onProgress("Uploading… " + (100 * sent / Math.max(1, total)) + "%");
                        }
                    }
                }

                // getResponseCode blocks until the server answers; any 2xx status counts as
                // success and reports the target URL.
                int code = conn.getResponseCode();
                if (code >= 200 && code < 300) {
                    cb.onSuccess(target);
                } else {
                    cb.onError("Server replied " + code + " " + conn.getResponseMessage());
                }
            } catch (Exception e) {
                // This catches I/O failures as well as the RuntimeException from
                // ensureRemoteDirExists, and reports each as the exception's simple class name and
                // message.
                cb.onError(e.getClass().getSimpleName() + ": " + e.getMessage());
            } finally {
                // Runs on both the success and the error path, so the connection is released
                // either way.
                if (conn != null) conn.disconnect();
            }
        });
    }

    /**
     * Sends a single MKCOL for the directory directly under the user's files root, so only one
     * level is created. Any status other than 201 or 405 throws.
     */
    private static void ensureRemoteDirExists(String server, String user, String pass, String remoteDir) throws IOException {
        String url = trimRight(server) + "/remote.php/dav/files/"
                + Uri.encode(user) + "/" + Uri.encode(remoteDir) + "/";
        String basic = Base64.encodeToString(
                (user + ":" + pass).getBytes(StandardCharsets.UTF_8),
                Base64.NO_WRAP);
        // HttpURLConnection refuses WebDAV methods such as MKCOL, so this request goes through OkHttp.
        Request request = new Request.Builder().url(url).method("MKCOL", null)
                .header("Authorization", "Basic " + basic).build();
        // A fresh client is built on every call, with 15-second connect and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
        int code;
        // try-with-resources closes the response as soon as the status code has been read.
        try (Response response = client.newCall(request).execute()) {
            code = response.code();
        }
        // 201 Created on first creation, 405 if it already exists.
        if (code != 201 && code != 405) {
            throw new RuntimeException("MKCOL " + remoteDir + " failed: " + code);
        }
    }

    private static String trimRight(String s) {
        return s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
    }
}
