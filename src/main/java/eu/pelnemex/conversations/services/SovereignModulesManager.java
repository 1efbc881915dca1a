/*
 * Builds IQ stanzas addressed to the account's server domain, each with one child element in a
 * "urn:sovereign:...:0" namespace, sends them on the account's XMPP connection and turns the reply
 * into a callback value. Every method except setPrivacy attaches a FutureCallback to the future
 * from sendIqPacket on the direct executor, so callbacks run on whichever thread completes the
 * reply. Where a reply is read, the value comes from the child with the same name and namespace as
 * the request. A missing child or a failed future yields null. parseLong turns absent or malformed
 * numeric attributes into 0.
 */
package eu.pelnemex.conversations.services;

import android.util.Log;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import eu.pelnemex.conversations.Config;
import eu.pelnemex.conversations.entities.Account;
import eu.pelnemex.conversations.xml.Element;
import eu.pelnemex.conversations.xmpp.Jid;

import im.conversations.android.xmpp.model.stanza.Iq;

/**
 * Sends XMPP IQ stanzas to the server's AI/2FA/Quota/Premium/Privacy/Payment/Passport
 * modules and parses their responses. Each method is per-account (callers pass
 * the appropriate Account so they can target the right domain).
 *
 * All methods are async; errors collapse to a null result.
 */
public final class SovereignModulesManager {

    /**
     * The private constructor keeps this a static-only utility class.
     */
    private SovereignModulesManager() {}

    /**
     * Receives null on failure or when the expected reply child is missing; otherwise it gets the
     * raw attribute or text the server returned.
     */
    public interface StringResultCallback { void onResult(String value); }

    public static void askAi(Account account, String prompt, StringResultCallback cb) {
        // Bad input is rejected before any stanza is built. The callback, if one is given,
        // receives null.
        if (account == null || prompt == null || prompt.isEmpty()) {
            if (cb != null) cb.onResult(null);
            return;
        }
        final Iq iq = new Iq(Iq.Type.SET);
        // The IQ goes to the account's server domain as a JID, not to the user's own address.
        iq.setTo(Jid.of(account.getServer().toString()));
        Element ai = iq.addChild("ai", "urn:sovereign:ai:0");
        ai.setAttribute("action", "ask");
        // The prompt travels as an attribute, and the answer is read from the reply element's text
        // content by runAndExtractText.
        ai.setAttribute("prompt", prompt);
        runAndExtractText(account, iq, "ai", "urn:sovereign:ai:0", cb);
    }

    /**
     * Unlike askAi, there are no argument checks here, so account and cb must be non-null. The
     * secret is taken from the "secret" attribute of the reply's twofa child.
     */
    public static void enroll2fa(Account account, StringResultCallback cb) {
        final Iq iq = new Iq(Iq.Type.SET);
        iq.setTo(Jid.of(account.getServer().toString()));
        Element e = iq.addChild("twofa", "urn:sovereign:2fa:0");
        e.setAttribute("action", "enroll");
        // A failure is logged with its exception before null is delivered.
        Futures.addCallback(account.getXmppConnection().sendIqPacket(iq), new FutureCallback<Iq>() {
            @Override public void onSuccess(Iq res) {
                Element c = res.findChild("twofa", "urn:sovereign:2fa:0");
                cb.onResult(c == null ? null : c.getAttribute("secret"));
            }
            @Override public void onFailure(Throwable t) {
                Log.w(Config.LOGTAG, "enroll2fa failed", t);
                cb.onResult(null);
            }
        }, MoreExecutors.directExecutor());
    }

    /**
     * Any successful IQ result yields "ok" without inspecting the reply body; an error reply or a
     * connection failure yields null.
     */
    public static void verify2fa(Account account, String code, StringResultCallback cb) {
        final Iq iq = new Iq(Iq.Type.SET);
        iq.setTo(Jid.of(account.getServer().toString()));
        Element e = iq.addChild("twofa", "urn:sovereign:2fa:0");
        e.setAttribute("action", "verify");
        e.setAttribute("code", code);
        Futures.addCallback(account.getXmppConnection().sendIqPacket(iq), new FutureCallback<Iq>() {
            @Override public void onSuccess(Iq res) { cb.onResult("ok"); }
            @Override public void onFailure(Throwable t) { cb.onResult(null); }
        }, MoreExecutors.directExecutor());
    }

    /**
     * Holds byte counts exactly as parsed from the reply; a missing or non-numeric attribute
     * arrives here as 0.
     */
    public static class QuotaInfo {
        public final long usedBytes;
        public final long limitBytes;
        public QuotaInfo(long usedBytes, long limitBytes) { this.usedBytes = usedBytes; this.limitBytes = limitBytes; }
    }

    public interface QuotaCallback { void onQuota(QuotaInfo info); }

    public static void getQuota(Account account, QuotaCallback cb) {
        final Iq iq = new Iq(Iq.Type.GET);
        iq.setTo(Jid.of(account.getServer().toString()));
        iq.addChild("quota", "urn:sovereign:quota:0");
        Futures.addCallback(account.getXmppConnection().sendIqPacket(iq), new FutureCallback<Iq>() {
            @Override public void onSuccess(Iq res) {
                Element c = res.findChild("quota", "urn:sovereign:quota:0");
                if (c == null) { cb.onQuota(null); return; }
                // For example, used="1048576" with an empty limit gives usedBytes 1048576 and
                // limitBytes 0.
                cb.onQuota(new QuotaInfo(parseLong(c.getAttribute("used")),
                                          parseLong(c.getAttribute("limit"))));
            }
            @Override public void onFailure(Throwable t) { cb.onQuota(null); }
        }, MoreExecutors.directExecutor());
    }

    /**
     * level is the raw attribute string and may be null; expiresAt is the parsed "expires_at"
     * value, or 0 if that attribute is absent or malformed.
     */
    public static class PremiumInfo {
        public final String level;
        public final long expiresAt;
        public PremiumInfo(String level, long expiresAt) { this.level = level; this.expiresAt = expiresAt; }
    }

    public interface PremiumCallback { void onPremium(PremiumInfo info); }

    public static void getPremium(Account account, String jid, PremiumCallback cb) {
        final Iq iq = new Iq(Iq.Type.GET);
        iq.setTo(Jid.of(account.getServer().toString()));
        // The JID being asked about goes into the request child, while the IQ itself still goes to
        // the account's server.
        iq.addChild("premium", "urn:sovereign:premium:0").setAttribute("jid", jid);
        Futures.addCallback(account.getXmppConnection().sendIqPacket(iq), new FutureCallback<Iq>() {
            @Override public void onSuccess(Iq res) {
                Element c = res.findChild("premium", "urn:sovereign:premium:0");
                if (c == null) { cb.onPremium(null); return; }
                cb.onPremium(new PremiumInfo(c.getAttribute("level"),
                                              parseLong(c.getAttribute("expires_at"))));
            }
            @Override public void onFailure(Throwable t) { cb.onPremium(null); }
        }, MoreExecutors.directExecutor());
    }

    /**
     * A mutable holder for raw attribute strings. When read, a null field means the attribute was
     * absent; when passed to setPrivacy, a null field is simply not sent.
     */
    public static class PrivacyState {
        public String lastSeen;
        public String photo;
        public String calls;
        public String link;
    }

    public interface PrivacyCallback { void onPrivacy(PrivacyState state); }

    public static void getPrivacy(Account account, PrivacyCallback cb) {
        final Iq iq = new Iq(Iq.Type.GET);
        iq.setTo(Jid.of(account.getServer().toString()));
        iq.addChild("privacy", "urn:sovereign:privacy:0");
        Futures.addCallback(account.getXmppConnection().sendIqPacket(iq), new FutureCallback<Iq>() {
            @Override public void onSuccess(Iq res) {
                Element c = res.findChild("privacy", "urn:sovereign:privacy:0");
                // A reply without a privacy child gives null rather than an empty state.
                if (c == null) { cb.onPrivacy(null); return; }
                PrivacyState s = new PrivacyState();
                s.lastSeen = c.getAttribute("last_seen");
                s.photo    = c.getAttribute("photo");
                s.calls    = c.getAttribute("calls");
                s.link     = c.getAttribute("link");
                cb.onPrivacy(s);
            }
            @Override public void onFailure(Throwable t) { cb.onPrivacy(null); }
        }, MoreExecutors.directExecutor());
    }

    /**
     * Only non-null fields become attributes, so a partly filled state sends just those settings.
     * The returned future is discarded, so the outcome is never reported or logged.
     */
    public static void setPrivacy(Account account, PrivacyState state) {
        // A null state returns before any stanza is built or sent.
        if (state == null) return;
        final Iq iq = new Iq(Iq.Type.SET);
        iq.setTo(Jid.of(account.getServer().toString()));
        Element e = iq.addChild("privacy", "urn:sovereign:privacy:0");
        if (state.lastSeen != null) e.setAttribute("last_seen", state.lastSeen);
        if (state.photo    != null) e.setAttribute("photo",     state.photo);
        if (state.calls    != null) e.setAttribute("calls",     state.calls);
        if (state.link     != null) e.setAttribute("link",      state.link);
        account.getXmppConnection().sendIqPacket(iq);
    }

    public static void createInvoice(Account account, String payer, long amount,
                                     String currency, String description, StringResultCallback cb) {
        final Iq iq = new Iq(Iq.Type.SET);
        iq.setTo(Jid.of(account.getServer().toString()));
        Element e = iq.addChild("payment", "urn:sovereign:payment:0");
        e.setAttribute("action", "invoice");
        e.setAttribute("payer", payer);
        // The amount is sent as its decimal string exactly as passed; no unit or currency
        // conversion happens here.
        e.setAttribute("amount", Long.toString(amount));
        e.setAttribute("currency", currency);
        if (description != null) e.setAttribute("description", description);
        Futures.addCallback(account.getXmppConnection().sendIqPacket(iq), new FutureCallback<Iq>() {
            @Override public void onSuccess(Iq res) {
                Element c = res.findChild("payment", "urn:sovereign:payment:0");
                // The result is the "invoice_id" attribute of the reply's payment child, or null
                // if that child is missing.
                cb.onResult(c == null ? null : c.getAttribute("invoice_id"));
            }
            @Override public void onFailure(Throwable t) { cb.onResult(null); }
        }, MoreExecutors.directExecutor());
    }

    public static void uploadPassportDoc(Account account, String type, String base64Content,
                                          StringResultCallback cb) {
        // Missing arguments short-circuit to a null result, as in askAi; cb itself is only
        // null-checked on this path.
        if (account == null || type == null || base64Content == null) {
            if (cb != null) cb.onResult(null);
            return;
        }
        final Iq iq = new Iq(Iq.Type.SET);
        iq.setTo(Jid.of(account.getServer().toString()));
        Element doc = iq.addChild("passport", "urn:sovereign:passport:0");
        doc.setAttribute("type", type);
        // The content becomes the element's text exactly as given; no encoding or size check
        // happens here.
        doc.setContent(base64Content);
        Futures.addCallback(account.getXmppConnection().sendIqPacket(iq), new FutureCallback<Iq>() {
            @Override public void onSuccess(Iq res) {
                Element fp = res.findChild("passport", "urn:sovereign:passport:0");
                // The result is the "fingerprint" attribute of the reply's passport child, or null
                // if that child is missing.
                cb.onResult(fp == null ? null : fp.getAttribute("fingerprint"));
            }
            @Override public void onFailure(Throwable t) { cb.onResult(null); }
        }, MoreExecutors.directExecutor());
    }

    /**
     * Shared path for requests whose answer is the text content of the reply child matched by name
     * and namespace. A failure is logged under that namespace and mapped to null.
     */
    private static void runAndExtractText(Account account, Iq iq, String childName,
                                           String ns, StringResultCallback cb) {
        Futures.addCallback(account.getXmppConnection().sendIqPacket(iq), new FutureCallback<Iq>() {
            @Override public void onSuccess(Iq res) {
                Element c = res.findChild(childName, ns);
                cb.onResult(c == null ? null : c.getContent());
            }
            @Override public void onFailure(Throwable t) {
                Log.w(Config.LOGTAG, ns + " IQ failed", t);
                cb.onResult(null);
            }
        }, MoreExecutors.directExecutor());
    }

    /**
     * Returns 0 for null, empty or unparseable input: "42" gives 42, while "4.2" and "abc" give 0.
     * Callers therefore cannot tell a real zero from a missing value.
     */
    private static long parseLong(String s) {
        if (s == null || s.isEmpty()) return 0;
        try { return Long.parseLong(s); } catch (Exception e) { return 0; }
    }
}
