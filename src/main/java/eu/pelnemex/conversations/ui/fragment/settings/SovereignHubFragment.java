/*
 * Each preference key from the sovereign_hub XML is bound to an opener method. Each opener first
 * resolves the first enabled account from the hosting XmppActivity's connection service, and does
 * nothing if there is none. Results of asynchronous SovereignModulesManager calls are routed
 * through runOnUi, which drops them once the fragment is detached, and then shown as a toast or a
 * dialog. The 2FA and privacy flows are two-step: fetched data builds a dialog whose confirm
 * button issues a second call. The AI, invoice and passport dialogs collect input first and send
 * only on confirm.
 */
package eu.pelnemex.conversations.ui.fragment.settings;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import eu.pelnemex.conversations.R;
import eu.pelnemex.conversations.entities.Account;
import eu.pelnemex.conversations.services.SovereignModulesManager;
import eu.pelnemex.conversations.services.XmppConnectionService;
import eu.pelnemex.conversations.ui.XmppActivity;
import eu.pelnemex.conversations.utils.AccountUtils;

/**
 * Settings → Sovereign Features hub. Lists the modules (AI, 2FA, quota,
 * premium, privacy, passport, invoices); each tap opens a dialog for
 * that module.
 */
public class SovereignHubFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Preferences must be inflated before bind looks them up by key.
        setPreferencesFromResource(R.xml.sovereign_hub, rootKey);
        bind("sov_ai", this::openAiDialog);
        bind("sov_2fa", this::openTwoFaDialog);
        bind("sov_quota", this::openQuotaDialog);
        bind("sov_premium", this::openPremiumDialog);
        bind("sov_privacy", this::openPrivacyDialog);
        bind("sov_payments", this::openInvoiceDialog);
        bind("sov_passport", this::openPassportDialog);
    }

    private void bind(String key, Runnable action) {
        final Preference p = findPreference(key);
        // A key absent from the XML is skipped without error. Returning true marks the click as
        // handled.
        if (p != null) p.setOnPreferenceClickListener(pref -> { action.run(); return true; });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart so the title is reapplied each time the fragment becomes visible.
        final Activity a = requireActivity();
        a.setTitle(R.string.pref_sovereign_title);
    }

    /* ───────────────── helpers ───────────────── */

    private Account currentAccount() {
        final XmppConnectionService s = service();
        // Null when no service is available; every opener also treats a null account as a reason
        // to return silently.
        return s == null ? null : AccountUtils.getFirstEnabled(s);
    }

    private XmppConnectionService service() {
        final FragmentActivity a = requireActivity();
        // Reads the service field of the host activity directly; any other kind of host yields
        // null.
        if (a instanceof XmppActivity) return ((XmppActivity) a).xmppConnectionService;
        return null;
    }

    private void runOnUi(Runnable r) {
        // Callbacks can arrive after the fragment is removed, and requireActivity throws when
        // detached, so the result is dropped instead.
        if (!isAdded()) return;
        requireActivity().runOnUiThread(r);
    }

    /* ───────────────── dialogs ───────────────── */

    private void openAiDialog() {
        final Account a = currentAccount();
        if (a == null) return;
        final EditText input = new EditText(requireContext());
        input.setHint("Ask the AI…");
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.pref_sovereign_ai_title)
                .setView(wrap(input))
                .setPositiveButton("Ask", (d, i) -> {
                    final String q = input.getText().toString().trim();
                    // A blank question sends nothing, though the dialog still closes because the
                    // positive button dismisses it.
                    if (q.isEmpty()) return;
                    // The reply is shown through runOnUi; a null reply shows a placeholder text
                    // rather than an error.
                    SovereignModulesManager.askAi(a, q, reply ->
                            runOnUi(() -> showText(R.string.pref_sovereign_ai_title, reply == null ? "(no answer)" : reply)));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void openTwoFaDialog() {
        final Account a = currentAccount();
        if (a == null) return;
        // Enrollment starts as soon as the item is tapped. The returned secret drives the
        // verification dialog, and null means enrollment failed.
        SovereignModulesManager.enroll2fa(a, secret -> runOnUi(() -> {
            if (secret == null) { toast("Enrollment failed"); return; }
            final String uri = "otpauth://totp/Sovereign:" + a.getJid().asBareJid()
                    + "?secret=" + secret + "&issuer=Sovereign";
            final EditText f = verifyField();
            new MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.pref_sovereign_2fa_title)
                    .setMessage("Secret: " + secret + "\n\nURI:\n" + uri + "\n\nPaste into authenticator, then enter the 6-digit code:")
                    .setView(wrap(f))
                    .setPositiveButton("Verify", (d, i) ->
                        SovereignModulesManager.verify2fa(a, f.getText().toString().trim(), ok -> runOnUi(() ->
                                toast(ok != null ? "Verified" : "Wrong code"))))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }));
    }

    private EditText verifyField() {
        final EditText e = new EditText(requireContext());
        e.setHint("123456");
        // Numeric input class so the keyboard offers digits for the six-digit code.
        e.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        return e;
    }

    private void openQuotaDialog() {
        final Account a = currentAccount();
        if (a == null) return;
        SovereignModulesManager.getQuota(a, q -> runOnUi(() -> {
            // A null quota is the failure signal; otherwise both byte counts are rendered with
            // Formatter's locale-aware size units.
            if (q == null) { toast("Quota lookup failed"); return; }
            showText(R.string.pref_sovereign_quota_title, "Used: "
                    + Formatter.formatFileSize(getContext(), q.usedBytes)
                    + "\nLimit: "
                    + Formatter.formatFileSize(getContext(), q.limitBytes));
        }));
    }

    private void openPremiumDialog() {
        final Account a = currentAccount();
        if (a == null) return;
        // Premium status is looked up by the account's own bare JID string. A null result is shown
        // as no premium status, not as an error.
        SovereignModulesManager.getPremium(a, a.getJid().asBareJid().toString(), p -> runOnUi(() ->
                showText(R.string.pref_sovereign_premium_title, p == null
                        ? "No premium status. Open Sovereign Features → Premium to upgrade."
                        : "Level: " + p.level + "\nExpires: " + p.expiresAt)));
    }

    private void openPrivacyDialog() {
        final Account a = currentAccount();
        if (a == null) return;
        SovereignModulesManager.getPrivacy(a, p -> runOnUi(() -> {
            // If the fetch returns null, a freshly constructed PrivacyState seeds the form, so the
            // user can still save values.
            final SovereignModulesManager.PrivacyState st = p != null ? p : new SovereignModulesManager.PrivacyState();
            final EditText ls = new EditText(requireContext()); ls.setHint("last_seen (everyone | contacts | nobody)"); ls.setText(st.lastSeen);
            final EditText ph = new EditText(requireContext()); ph.setHint("photo"); ph.setText(st.photo);
            final EditText ca = new EditText(requireContext()); ca.setHint("calls"); ca.setText(st.calls);
            final EditText lk = new EditText(requireContext()); lk.setHint("link"); lk.setText(st.link);
            final LinearLayout box = new LinearLayout(requireContext());
            box.setOrientation(LinearLayout.VERTICAL);
            // Converts 16dp to pixels, e.g. 32 px at density 2.0. The bottom is left unpadded.
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, 0);
            box.addView(ls); box.addView(ph); box.addView(ca); box.addView(lk);
            new MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.pref_sovereign_privacy_title)
                    .setView(box)
                    .setPositiveButton("Save", (d, i) -> {
                        // The trimmed field values are written back into the same state object and
                        // sent. setPrivacy takes no callback, so no success or failure is shown.
                        st.lastSeen = ls.getText().toString().trim();
                        st.photo = ph.getText().toString().trim();
                        st.calls = ca.getText().toString().trim();
                        st.link = lk.getText().toString().trim();
                        SovereignModulesManager.setPrivacy(a, st);
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }));
    }

    private void openInvoiceDialog() {
        final Account a = currentAccount();
        if (a == null) return;
        final EditText payer = new EditText(requireContext()); payer.setHint("Payer JID");
        // Amount is entered in minor units, e.g. 1250 for 12.50 in a two-decimal currency.
        final EditText amt = new EditText(requireContext()); amt.setHint("Amount (minor units)"); amt.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        final EditText cur = new EditText(requireContext()); cur.setHint("Currency (EUR, USD, …)");
        final EditText desc = new EditText(requireContext()); desc.setHint("Description");
        final LinearLayout box = new LinearLayout(requireContext());
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, 0);
        box.addView(payer); box.addView(amt); box.addView(cur); box.addView(desc);
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.pref_sovereign_pay_title)
                .setView(box)
                .setPositiveButton("Send invoice", (d, i) -> {
                    long amount = 0;
                    // Empty or non-numeric text fails parsing and aborts with a toast. The dialog
                    // has already closed by then, so the entered values are lost.
                    try { amount = Long.parseLong(amt.getText().toString().trim()); }
                    catch (NumberFormatException e) { toast("Amount must be a number"); return; }
                    SovereignModulesManager.createInvoice(a, payer.getText().toString().trim(), amount,
                            cur.getText().toString().trim(), desc.getText().toString().trim(),
                            id -> runOnUi(() -> toast(id == null ? "Invoice failed" : "Invoice " + id + " created")));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void openPassportDialog() {
        final Account a = currentAccount();
        if (a == null) return;
        final EditText type = new EditText(requireContext()); type.setHint("Doc type (passport, id, license)");
        final EditText data = new EditText(requireContext()); data.setHint("Base64 blob");
        // Extra minimum lines give room for a long pasted Base64 blob.
        data.setMinLines(3);
        final LinearLayout box = new LinearLayout(requireContext());
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, 0);
        box.addView(type); box.addView(data);
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.pref_sovereign_passport_title)
                .setView(box)
                .setPositiveButton("Upload", (d, i) ->
                        SovereignModulesManager.uploadPassportDoc(a, type.getText().toString().trim(), data.getText().toString().trim(),
                                fp -> runOnUi(() -> toast(fp == null ? "Upload failed" : "Stored fingerprint " + fp))))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /* ───────────────── UI helpers ───────────────── */

    private LinearLayout wrap(EditText v) {
        // Same padded vertical container as the multi-field dialogs, holding a single field.
        final LinearLayout l = new LinearLayout(requireContext());
        l.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        l.setPadding(pad, pad, pad, 0);
        l.addView(v);
        return l;
    }

    private void toast(String s) {
        // Uses requireContext, which throws when detached, so asynchronous results reach this only
        // through runOnUi.
        Toast.makeText(requireContext(), s, Toast.LENGTH_LONG).show();
    }

    private void showText(int titleRes, String body) {
        // Read-only message dialog whose only button, OK, just dismisses it.
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(titleRes)
                .setMessage(body)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
