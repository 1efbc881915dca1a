/*
 * Starts the service for alice and opens SettingsActivity, whose content fragment must be
 * SovereignHubFragment, then clicks each hub preference and fills the dialog it opens. dialogAfter
 * and toastAfter run an action and poll through Servers.await until a new dialog is showing or the
 * toast count grows, then return it. submit types into the dialog's EditTexts in view-tree order
 * and presses the positive button. Results are read from the dialog message or the latest toast
 * text, and a local TOTP routine computes the code the two-factor dialog should accept.
 */
package eu.pelnemex.conversations.ui.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import eu.pelnemex.conversations.Servers;
import eu.pelnemex.conversations.services.XmppConnectionService;
import eu.pelnemex.conversations.ui.SettingsActivity;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The hub's seven entries, each driven through its dialogs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SovereignHubFragmentTest {

    private XmppConnectionService service;
    private ActivityController<SettingsActivity> controller;
    private SovereignHubFragment hub;

    @Before
    public void setUp() {
        // The service starts before the activity, and the await holds until the activity's
        // xmppConnectionService field is set, so no click happens before the activity has a
        // service.
        service = Servers.startService("alice");
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        Servers.await(() -> controller.get().xmppConnectionService != null);
        hub = (SovereignHubFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @After
    public void tearDown() {
        // Teardown runs in the reverse of setup order: the activity closes first, then the service
        // is destroyed.
        controller.close();
        service.onDestroy();
    }

    @Test
    public void aiAnswersThePrompt() {
        // Read from the inside out: the inner dialogAfter catches the prompt dialog opened by the
        // click, submit fills its one field, and the outer dialogAfter waits for the answer dialog
        // that follows.
        final AlertDialog answer = dialogAfter(() -> submit(dialogAfter(() -> click("sov_ai")), "How hot is the sun"));
        assertTrue(message(answer), message(answer).contains("You asked: How hot is the sun"));
    }

    @Test
    public void twoFactorVerifiesRightCodeAndRejectsWrongOne() throws Exception {
        AlertDialog enroll = dialogAfter(() -> click("sov_2fa"));
        // The secret is parsed out of the enrollment text; the character class [A-Z2-7] is the
        // base32 alphabet without padding.
        final Matcher m = Pattern.compile("Secret: ([A-Z2-7]+)").matcher(message(enroll));
        assertTrue(message(enroll), m.find());
        assertTrue(message(enroll).contains("otpauth://totp/Sovereign:alice@localhost?secret=" + m.group(1) + "&issuer=Sovereign"));
        final String code = totp(m.group(1));
        // first and second copy enroll because lambdas may capture only effectively final locals,
        // and enroll is reassigned below.
        final AlertDialog first = enroll;
        assertEquals("Verified", toastAfter(() -> submit(first, code)));

        // A second click opens a new enrollment, and the wrong code is derived from this dialog's
        // secret, not the first one's.
        enroll = dialogAfter(() -> click("sov_2fa"));
        final Matcher again = Pattern.compile("Secret: ([A-Z2-7]+)").matcher(message(enroll));
        assertTrue(again.find());
        // Adding 500000 and taking the result modulo 1000000 always gives a different code, e.g.
        // 123456 becomes 623456 and 654321 becomes 154321; %06d keeps the leading zeros.
        final String wrong = String.format("%06d", (Integer.parseInt(totp(again.group(1))) + 500_000) % 1_000_000);
        final AlertDialog second = enroll;
        assertEquals("Wrong code", toastAfter(() -> submit(second, wrong)));
    }

    @Test
    public void passportStoresFingerprintCountedByQuota() throws Exception {
        // 2048 random bytes make a new document on each run; the expected fingerprint is the
        // lowercase hex SHA-256 of the raw bytes, not of the Base64 text.
        final byte[] doc = new byte[2048];
        new Random().nextBytes(doc);
        final String b64 = Base64.getEncoder().encodeToString(doc);
        final StringBuilder hex = new StringBuilder();
        for (final byte b : MessageDigest.getInstance("SHA-256").digest(doc)) hex.append(String.format("%02x", b));
        // The passport dialog takes two fields in order, a name and then the Base64 content.
        assertEquals("Stored fingerprint " + hex, toastAfter(() -> submit(dialogAfter(() -> click("sov_passport")), "passport", b64)));

        final String quota = message(dialogAfter(() -> click("sov_quota")));
        // The quota text must be exactly two lines. The used line only has to differ from zero
        // bytes, which shows the stored passport is counted. The limit line must match exactly,
        // formatted with the activity's locale.
        assertTrue(quota, quota.matches("Used: .+\nLimit: .+"));
        assertNotEquals("Used: " + Formatter.formatFileSize(controller.get(), 0), quota.split("\n")[0]);
        assertEquals("Limit: " + Formatter.formatFileSize(controller.get(), 104857600L), quota.split("\n")[1]);
    }

    @Test
    public void premiumUnpaid() {
        assertEquals("No premium status. Open Sovereign Features → Premium to upgrade.",
                message(dialogAfter(() -> click("sov_premium"))));
    }

    @Test
    public void privacySavedValuesReadBack() {
        final AlertDialog edit = dialogAfter(() -> click("sov_privacy"));
        final List<String> values = new ArrayList<>();
        // Each field gets a value other than the one it shows: contacts becomes nobody and
        // anything else becomes contacts, so matching values on read-back proves the save took
        // effect.
        for (final EditText f : fields(edit)) values.add("contacts".equals(f.getText().toString()) ? "nobody" : "contacts");
        submit(edit, values.toArray(new String[0]));
        final List<String> read = new ArrayList<>();
        // A new click reopens the dialog, which must show the saved values in the same field
        // order.
        for (final EditText f : fields(dialogAfter(() -> click("sov_privacy")))) read.add(f.getText().toString());
        assertEquals(values, read);
    }

    @Test
    public void invoiceCreatedOrAmountRejected() {
        // The fields in order are recipient, amount, currency and description. A whole-number
        // amount gives a toast naming the invoice id, while 12.50 with a decimal point is refused.
        final String created = toastAfter(() -> submit(dialogAfter(() -> click("sov_payments")), "bob@localhost", "1250", "EUR", "Lunch"));
        assertTrue(created, created.matches("Invoice \\S+ created"));
        assertEquals("Amount must be a number",
                toastAfter(() -> submit(dialogAfter(() -> click("sov_payments")), "bob@localhost", "12.50", "EUR", "Lunch")));
    }

    private void click(final String key) {
        hub.findPreference(key).performClick();
    }

    private static AlertDialog dialogAfter(final Runnable action) {
        // The dialog that was latest before the action is remembered so an already open dialog is
        // not taken for the new one; the wait also requires the new dialog to be showing.
        final Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        Servers.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String toastAfter(final Runnable action) {
        // Comparing counts rather than texts still detects a toast whose text repeats the previous
        // one.
        final int before = ShadowToast.shownToastCount();
        action.run();
        Servers.await(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void submit(final AlertDialog dialog, final String... values) {
        final List<EditText> fields = fields(dialog);
        // Only the first values.length fields are filled and any others keep their defaults;
        // passing more values than there are fields throws IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) fields.get(i).setText(values[i]);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work posted by the button's click handler before the caller
        // looks for a toast or dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(final AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Fields are collected depth-first from the decor view, so their order follows the order of
     * children in the layout.
     */
    private static List<EditText> fields(final AlertDialog dialog) {
        final List<EditText> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(final View view, final List<EditText> out) {
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Computes a time-based one-time code: decode the base32 secret, apply HMAC-SHA1 to the number
     * of 30-second steps since the epoch written as 8 big-endian bytes, then truncate the result
     * to six digits.
     */
    private static String totp(final String secret) throws Exception {
        // Each base32 character carries 5 bits, so a 32-character secret gives 160 bits, or 20
        // bytes; leftover bits that do not fill a byte are dropped.
        final ByteBuffer key = ByteBuffer.allocate(secret.length() * 5 / 8);
        long bits = 0;
        int n = 0;
        for (final char c : secret.toCharArray()) {
            bits = (bits << 5) | "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(c);
            // Once 8 or more bits are pending, the top 8 become a byte and n drops by 8, and the
            // byte cast cuts off older bits. For example, after two characters n is 10, the byte
            // comes from bits shifted right by 2, and n becomes 2.
            if ((n += 5) >= 8) key.put((byte) (bits >> (n -= 8)));
        }
        final Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.array(), "HmacSHA1"));
        final byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(System.currentTimeMillis() / 30_000).array());
        // The low 4 bits of h[19], the last byte of a 20-byte SHA-1 result, choose an offset from
        // 0 to 15. The four bytes from there, with the sign bit masked off and taken modulo
        // 1000000, give the code.
        return String.format("%06d", (ByteBuffer.wrap(h, h[19] & 15, 4).getInt() & 0x7fffffff) % 1_000_000);
    }
}
