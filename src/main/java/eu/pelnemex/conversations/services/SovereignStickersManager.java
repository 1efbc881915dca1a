/*
 * Talks to a sticker service on the account's own server through IQ requests in one namespace.
 * listPacks and getPack each send a GET to the server domain, and children pulls the matching
 * entries out of the reply's stickers element. Each reply is turned into plain value objects for a
 * callback. The callback runs on whichever thread completes the future, because of directExecutor.
 * That is the connection's reader thread for a reply, or the caller's own thread when the account
 * is offline, since the future then fails at once. sendSticker hands an ordinary message to the
 * service.
 */
package eu.pelnemex.conversations.services;

import android.util.Log;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import eu.pelnemex.conversations.Config;
import eu.pelnemex.conversations.entities.Account;
import eu.pelnemex.conversations.entities.Conversation;
import eu.pelnemex.conversations.entities.Message;
import eu.pelnemex.conversations.xml.Element;
import eu.pelnemex.conversations.xmpp.Jid;

import im.conversations.android.xmpp.model.stanza.Iq;

import java.util.ArrayList;
import java.util.List;

/**
 * Sticker packs served by the account's own server. Lists the packs, fetches one pack's stickers
 * and sends a chosen sticker as a message. Callbacks always get a list, empty on failure.
 */
public final class SovereignStickersManager {

    /**
     * Used both for the request child and to find the reply child, so both sides must agree on it.
     */
    private static final String NAMESPACE = "urn:sovereign:stickers:0";

    private SovereignStickersManager() {}

    public static class Pack {
        public final String id;
        public final String title;
        public Pack(String id, String title) { this.id = id; this.title = title; }
    }

    public static class StickerItem {
        public final String emoji;
        public final String url;
        public StickerItem(String emoji, String url) { this.emoji = emoji; this.url = url; }
    }

    public interface PacksCallback { void onPacks(List<Pack> packs); }

    public interface StickersCallback { void onStickers(List<StickerItem> stickers); }

    /**
     * Sends an empty stickers query. Each pack child of the reply becomes a Pack, and a missing
     * attribute gives a null field.
     */
    public static void listPacks(Account account, PacksCallback cb) {
        final Iq iq = new Iq(Iq.Type.GET);
        iq.setTo(Jid.of(account.getServer().toString()));
        iq.addChild("stickers", NAMESPACE);
        Futures.addCallback(account.getXmppConnection().sendIqPacket(iq), new FutureCallback<Iq>() {
            @Override public void onSuccess(Iq res) {
                final List<Pack> packs = new ArrayList<>();
                for (Element e : children(res, "pack")) {
                    packs.add(new Pack(e.getAttribute("id"), e.getAttribute("title")));
                }
                cb.onPacks(packs);
            }
            @Override public void onFailure(Throwable t) {
                Log.w(Config.LOGTAG, "listing sticker packs failed", t);
                // A fresh empty list, so callers cannot tell a failure from a server with no
                // packs.
                cb.onPacks(new ArrayList<>());
            }
        }, MoreExecutors.directExecutor());
    }

    /**
     * Same exchange as listPacks, but the query names one pack and the reply's sticker children
     * become items.
     */
    public static void getPack(Account account, String packId, StickersCallback cb) {
        final Iq iq = new Iq(Iq.Type.GET);
        iq.setTo(Jid.of(account.getServer().toString()));
        // A null packId removes the attribute, because Element.setAttribute drops null values.
        iq.addChild("stickers", NAMESPACE).setAttribute("pack", packId);
        Futures.addCallback(account.getXmppConnection().sendIqPacket(iq), new FutureCallback<Iq>() {
            @Override public void onSuccess(Iq res) {
                final List<StickerItem> stickers = new ArrayList<>();
                for (Element e : children(res, "sticker")) {
                    stickers.add(new StickerItem(e.getAttribute("emoji"), e.getAttribute("url")));
                }
                cb.onStickers(stickers);
            }
            @Override public void onFailure(Throwable t) {
                Log.w(Config.LOGTAG, "fetching sticker pack " + packId + " failed", t);
                cb.onStickers(new ArrayList<>());
            }
        }, MoreExecutors.directExecutor());
    }

    /** The sticker travels as its URL in the body of a sticker message. */
    public static void sendSticker(XmppConnectionService service, Conversation conversation, StickerItem sticker) {
        // The body is the sticker URL, and only the type marks it as a sticker.
        final Message message = new Message(conversation, sticker.url, Message.ENCRYPTION_NONE);
        message.setType(Message.TYPE_STICKER);
        service.sendMessage(message);
    }

    /**
     * Looks only at direct children of the namespaced stickers element. If the reply has no such
     * element, the result is empty.
     */
    private static List<Element> children(Iq res, String name) {
        final Element stickers = res.findChild("stickers", NAMESPACE);
        final List<Element> out = new ArrayList<>();
        if (stickers != null) {
            for (Element e : stickers.getChildren()) {
                if (name.equals(e.getName())) out.add(e);
            }
        }
        return out;
    }
}
