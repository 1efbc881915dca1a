/*
 * Maps each XML element, identified by its element name and namespace, to the Extension subclass
 * that models it, and can map a class back to its element. All entries sit in one immutable,
 * bidirectional table that is filled once, when the class is initialized. The table is read-only
 * after that, so the code that looks up an element's class and the code that looks up a class's
 * element see the same fixed set of pairings. The class holds only this constant and has no state
 * or methods of its own.
 */
package im.conversations.android.xmpp;

import com.google.common.collect.ImmutableBiMap;

import im.conversations.android.xmpp.model.Extension;
import im.conversations.android.xmpp.model.Hash;
import im.conversations.android.xmpp.model.addressing.Address;
import im.conversations.android.xmpp.model.addressing.Addresses;
import im.conversations.android.xmpp.model.avatar.Info;
import im.conversations.android.xmpp.model.avatar.Metadata;
import im.conversations.android.xmpp.model.axolotl.Bundle;
import im.conversations.android.xmpp.model.axolotl.Device;
import im.conversations.android.xmpp.model.axolotl.DeviceList;
import im.conversations.android.xmpp.model.axolotl.Encrypted;
import im.conversations.android.xmpp.model.axolotl.Header;
import im.conversations.android.xmpp.model.axolotl.IV;
import im.conversations.android.xmpp.model.axolotl.IdentityKey;
import im.conversations.android.xmpp.model.axolotl.Key;
import im.conversations.android.xmpp.model.axolotl.Payload;
import im.conversations.android.xmpp.model.axolotl.PreKey;
import im.conversations.android.xmpp.model.axolotl.PreKeys;
import im.conversations.android.xmpp.model.axolotl.SignedPreKey;
import im.conversations.android.xmpp.model.axolotl.SignedPreKeySignature;
import im.conversations.android.xmpp.model.bind.Bind;
import im.conversations.android.xmpp.model.bind.Jid;
import im.conversations.android.xmpp.model.bind.Resource;
import im.conversations.android.xmpp.model.bind2.Bound;
import im.conversations.android.xmpp.model.bind2.Inline;
import im.conversations.android.xmpp.model.bind2.Tag;
import im.conversations.android.xmpp.model.blocking.Block;
import im.conversations.android.xmpp.model.blocking.Blocklist;
import im.conversations.android.xmpp.model.blocking.Unblock;
import im.conversations.android.xmpp.model.bookmark.Conference;
import im.conversations.android.xmpp.model.bookmark.Storage;
import im.conversations.android.xmpp.model.capabilties.Capabilities;
import im.conversations.android.xmpp.model.capabilties.LegacyCapabilities;
import im.conversations.android.xmpp.model.carbons.Enable;
import im.conversations.android.xmpp.model.carbons.Enabled;
import im.conversations.android.xmpp.model.carbons.Received;
import im.conversations.android.xmpp.model.carbons.Sent;
import im.conversations.android.xmpp.model.cb.ChannelBinding;
import im.conversations.android.xmpp.model.cb.SaslChannelBinding;
import im.conversations.android.xmpp.model.commands.Action;
import im.conversations.android.xmpp.model.commands.Actions;
import im.conversations.android.xmpp.model.commands.Command;
import im.conversations.android.xmpp.model.conference.DirectInvite;
import im.conversations.android.xmpp.model.correction.Replace;
import im.conversations.android.xmpp.model.csi.ClientStateIndication;
import im.conversations.android.xmpp.model.data.Field;
import im.conversations.android.xmpp.model.data.Option;
import im.conversations.android.xmpp.model.data.Reported;
import im.conversations.android.xmpp.model.data.Required;
import im.conversations.android.xmpp.model.data.Value;
import im.conversations.android.xmpp.model.delay.Delay;
import im.conversations.android.xmpp.model.disco.external.Service;
import im.conversations.android.xmpp.model.disco.external.Services;
import im.conversations.android.xmpp.model.disco.info.Feature;
import im.conversations.android.xmpp.model.disco.info.Identity;
import im.conversations.android.xmpp.model.disco.info.InfoQuery;
import im.conversations.android.xmpp.model.disco.items.Item;
import im.conversations.android.xmpp.model.disco.items.ItemsQuery;
import im.conversations.android.xmpp.model.error.Condition;
import im.conversations.android.xmpp.model.fallback.Fallback;
import im.conversations.android.xmpp.model.fast.Fast;
import im.conversations.android.xmpp.model.fast.RequestToken;
import im.conversations.android.xmpp.model.fast.Token;
import im.conversations.android.xmpp.model.file.Date;
import im.conversations.android.xmpp.model.file.Desc;
import im.conversations.android.xmpp.model.file.File;
import im.conversations.android.xmpp.model.file.Height;
import im.conversations.android.xmpp.model.file.Length;
import im.conversations.android.xmpp.model.file.MediaType;
import im.conversations.android.xmpp.model.file.Size;
import im.conversations.android.xmpp.model.file.Width;
import im.conversations.android.xmpp.model.forward.Forwarded;
import im.conversations.android.xmpp.model.hats.Hat;
import im.conversations.android.xmpp.model.hats.Hats;
import im.conversations.android.xmpp.model.hints.NoCopy;
import im.conversations.android.xmpp.model.hints.NoStore;
import im.conversations.android.xmpp.model.hints.Store;
import im.conversations.android.xmpp.model.ibb.Close;
import im.conversations.android.xmpp.model.ibb.Data;
import im.conversations.android.xmpp.model.ibb.Open;
import im.conversations.android.xmpp.model.idle.Idle;
import im.conversations.android.xmpp.model.jabber.Body;
import im.conversations.android.xmpp.model.jabber.Priority;
import im.conversations.android.xmpp.model.jabber.Show;
import im.conversations.android.xmpp.model.jabber.Subject;
import im.conversations.android.xmpp.model.jingle.Content;
import im.conversations.android.xmpp.model.jingle.Jingle;
import im.conversations.android.xmpp.model.jingle.Reason;
import im.conversations.android.xmpp.model.jingle.apps.ft.FtDescription;
import im.conversations.android.xmpp.model.jingle.apps.rtp.Parameter;
import im.conversations.android.xmpp.model.jingle.apps.rtp.PayloadType;
import im.conversations.android.xmpp.model.jingle.apps.rtp.RtcpMux;
import im.conversations.android.xmpp.model.jingle.apps.rtp.RtpDescription;
import im.conversations.android.xmpp.model.jingle.apps.rtp.ssma.Source;
import im.conversations.android.xmpp.model.jingle.error.JingleCondition;
import im.conversations.android.xmpp.model.jingle.transport.datachannel.DataChannelTransport;
import im.conversations.android.xmpp.model.jingle.transport.ibb.IbbTransport;
import im.conversations.android.xmpp.model.jingle.transport.ice.IceCandidate;
import im.conversations.android.xmpp.model.jingle.transport.ice.IceTransport;
import im.conversations.android.xmpp.model.jingle.transport.s5b.S5bTransport;
import im.conversations.android.xmpp.model.jmi.Accept;
import im.conversations.android.xmpp.model.jmi.Finish;
import im.conversations.android.xmpp.model.jmi.Propose;
import im.conversations.android.xmpp.model.jmi.Reject;
import im.conversations.android.xmpp.model.jmi.Ringing;
import im.conversations.android.xmpp.model.limits.IdleSeconds;
import im.conversations.android.xmpp.model.limits.Limits;
import im.conversations.android.xmpp.model.limits.MaxBytes;
import im.conversations.android.xmpp.model.mam.End;
import im.conversations.android.xmpp.model.mam.Fin;
import im.conversations.android.xmpp.model.mam.Preferences;
import im.conversations.android.xmpp.model.mam.Result;
import im.conversations.android.xmpp.model.mam.Start;
import im.conversations.android.xmpp.model.markers.Displayed;
import im.conversations.android.xmpp.model.markers.Markable;
import im.conversations.android.xmpp.model.media.Media;
import im.conversations.android.xmpp.model.media.Uri;
import im.conversations.android.xmpp.model.moderation.Moderate;
import im.conversations.android.xmpp.model.moderation.Moderated;
import im.conversations.android.xmpp.model.muc.History;
import im.conversations.android.xmpp.model.muc.MultiUserChat;
import im.conversations.android.xmpp.model.muc.Password;
import im.conversations.android.xmpp.model.muc.admin.MucAdmin;
import im.conversations.android.xmpp.model.muc.owner.Destroy;
import im.conversations.android.xmpp.model.muc.owner.MucOwner;
import im.conversations.android.xmpp.model.muc.user.Invite;
import im.conversations.android.xmpp.model.muc.user.MucUser;
import im.conversations.android.xmpp.model.muc.user.Status;
import im.conversations.android.xmpp.model.nick.Nick;
import im.conversations.android.xmpp.model.occupant.OccupantId;
import im.conversations.android.xmpp.model.offline.Offline;
import im.conversations.android.xmpp.model.offline.Purge;
import im.conversations.android.xmpp.model.oob.OutOfBandData;
import im.conversations.android.xmpp.model.oob.URL;
import im.conversations.android.xmpp.model.pars.PreAuth;
import im.conversations.android.xmpp.model.pgp.Signed;
import im.conversations.android.xmpp.model.ping.Ping;
import im.conversations.android.xmpp.model.pubsub.PubSub;
import im.conversations.android.xmpp.model.pubsub.Publish;
import im.conversations.android.xmpp.model.pubsub.PublishOptions;
import im.conversations.android.xmpp.model.pubsub.Retract;
import im.conversations.android.xmpp.model.pubsub.error.PubSubError;
import im.conversations.android.xmpp.model.pubsub.event.Delete;
import im.conversations.android.xmpp.model.pubsub.event.Event;
import im.conversations.android.xmpp.model.pubsub.owner.Configure;
import im.conversations.android.xmpp.model.pubsub.owner.PubSubOwner;
import im.conversations.android.xmpp.model.push.Disable;
import im.conversations.android.xmpp.model.reactions.Reaction;
import im.conversations.android.xmpp.model.reactions.Reactions;
import im.conversations.android.xmpp.model.register.Instructions;
import im.conversations.android.xmpp.model.register.RegisterStreamFeature;
import im.conversations.android.xmpp.model.register.Remove;
import im.conversations.android.xmpp.model.register.Username;
import im.conversations.android.xmpp.model.reporting.Report;
import im.conversations.android.xmpp.model.retraction.Retracted;
import im.conversations.android.xmpp.model.roster.Group;
import im.conversations.android.xmpp.model.roster.PreApproval;
import im.conversations.android.xmpp.model.roster.Versioning;
import im.conversations.android.xmpp.model.rsm.After;
import im.conversations.android.xmpp.model.rsm.Before;
import im.conversations.android.xmpp.model.rsm.Count;
import im.conversations.android.xmpp.model.rsm.First;
import im.conversations.android.xmpp.model.rsm.Last;
import im.conversations.android.xmpp.model.rsm.Max;
import im.conversations.android.xmpp.model.rsm.Set;
import im.conversations.android.xmpp.model.sasl.Auth;
import im.conversations.android.xmpp.model.sasl.Challenge;
import im.conversations.android.xmpp.model.sasl.Failure;
import im.conversations.android.xmpp.model.sasl.Mechanism;
import im.conversations.android.xmpp.model.sasl.Mechanisms;
import im.conversations.android.xmpp.model.sasl.Response;
import im.conversations.android.xmpp.model.sasl.SaslError;
import im.conversations.android.xmpp.model.sasl.Success;
import im.conversations.android.xmpp.model.sasl.Text;
import im.conversations.android.xmpp.model.sasl2.AdditionalData;
import im.conversations.android.xmpp.model.sasl2.Authenticate;
import im.conversations.android.xmpp.model.sasl2.Authentication;
import im.conversations.android.xmpp.model.sasl2.AuthorizationIdentifier;
import im.conversations.android.xmpp.model.sasl2.Continue;
import im.conversations.android.xmpp.model.sasl2.InitialResponse;
import im.conversations.android.xmpp.model.sasl2.Software;
import im.conversations.android.xmpp.model.sasl2.UserAgent;
import im.conversations.android.xmpp.model.session.Optional;
import im.conversations.android.xmpp.model.session.Session;
import im.conversations.android.xmpp.model.sfs.FileSharing;
import im.conversations.android.xmpp.model.sfs.Sources;
import im.conversations.android.xmpp.model.sm.Ack;
import im.conversations.android.xmpp.model.sm.Failed;
import im.conversations.android.xmpp.model.sm.Resume;
import im.conversations.android.xmpp.model.sm.Resumed;
import im.conversations.android.xmpp.model.sm.StreamManagement;
import im.conversations.android.xmpp.model.socks5.Activate;
import im.conversations.android.xmpp.model.socks5.Query;
import im.conversations.android.xmpp.model.socks5.StreamHost;
import im.conversations.android.xmpp.model.stanza.Iq;
import im.conversations.android.xmpp.model.stanza.Message;
import im.conversations.android.xmpp.model.stanza.Presence;
import im.conversations.android.xmpp.model.state.Active;
import im.conversations.android.xmpp.model.state.Composing;
import im.conversations.android.xmpp.model.state.Gone;
import im.conversations.android.xmpp.model.state.Inactive;
import im.conversations.android.xmpp.model.state.Paused;
import im.conversations.android.xmpp.model.storage.PrivateStorage;
import im.conversations.android.xmpp.model.streams.Features;
import im.conversations.android.xmpp.model.streams.Stream;
import im.conversations.android.xmpp.model.streams.StreamError;
import im.conversations.android.xmpp.model.streams.StreamErrorCondition;
import im.conversations.android.xmpp.model.streams.StreamErrorText;
import im.conversations.android.xmpp.model.time.Time;
import im.conversations.android.xmpp.model.time.TimeZoneOffset;
import im.conversations.android.xmpp.model.time.UniversalTime;
import im.conversations.android.xmpp.model.tls.Proceed;
import im.conversations.android.xmpp.model.tls.StartTls;
import im.conversations.android.xmpp.model.unique.OriginId;
import im.conversations.android.xmpp.model.unique.StanzaId;
import im.conversations.android.xmpp.model.up.Push;
import im.conversations.android.xmpp.model.up.Register;
import im.conversations.android.xmpp.model.up.Registered;
import im.conversations.android.xmpp.model.upload.Get;
import im.conversations.android.xmpp.model.upload.Put;
import im.conversations.android.xmpp.model.upload.Request;
import im.conversations.android.xmpp.model.upload.Slot;
import im.conversations.android.xmpp.model.upload.purpose.Ephemeral;
import im.conversations.android.xmpp.model.upload.purpose.Permanent;
import im.conversations.android.xmpp.model.upload.purpose.Profile;
import im.conversations.android.xmpp.model.url.UrlData;
import im.conversations.android.xmpp.model.vcard.BinaryValue;
import im.conversations.android.xmpp.model.vcard.Photo;
import im.conversations.android.xmpp.model.vcard.Type;
import im.conversations.android.xmpp.model.vcard.VCard;
import im.conversations.android.xmpp.model.vcard.update.VCardUpdate;
import im.conversations.android.xmpp.model.version.Name;
import im.conversations.android.xmpp.model.version.Os;
import im.conversations.android.xmpp.model.version.Version;

/**
 * Only a holder for the static table below: the class is final and its sole constructor is
 * private.
 */
public final class Extensions {

  public static final ImmutableBiMap<ExtensionFactory.Id, Class<? extends Extension>>
      EXTENSION_CLASS_MAP =
          new ImmutableBiMap.Builder<ExtensionFactory.Id, Class<? extends Extension>>()
              .put(new ExtensionFactory.Id("bundle", "eu.pelnemex.conversations.axolotl"), Bundle.class)
              .put(new ExtensionFactory.Id("device", "eu.pelnemex.conversations.axolotl"), Device.class)
              .put(
                  new ExtensionFactory.Id("encrypted", "eu.pelnemex.conversations.axolotl"),
                  Encrypted.class)
              .put(new ExtensionFactory.Id("header", "eu.pelnemex.conversations.axolotl"), Header.class)
              .put(
                  new ExtensionFactory.Id("identityKey", "eu.pelnemex.conversations.axolotl"),
                  IdentityKey.class)
              .put(new ExtensionFactory.Id("iv", "eu.pelnemex.conversations.axolotl"), IV.class)
              .put(new ExtensionFactory.Id("key", "eu.pelnemex.conversations.axolotl"), Key.class)
              .put(
                  new ExtensionFactory.Id("list", "eu.pelnemex.conversations.axolotl"),
                  DeviceList.class)
              .put(
                  new ExtensionFactory.Id("payload", "eu.pelnemex.conversations.axolotl"),
                  Payload.class)
              .put(
                  new ExtensionFactory.Id("preKeyPublic", "eu.pelnemex.conversations.axolotl"),
                  PreKey.class)
              .put(
                  new ExtensionFactory.Id("prekeys", "eu.pelnemex.conversations.axolotl"),
                  PreKeys.class)
              .put(
                  new ExtensionFactory.Id("signedPreKeyPublic", "eu.pelnemex.conversations.axolotl"),
                  SignedPreKey.class)
              .put(
                  new ExtensionFactory.Id("signedPreKeySignature", "eu.pelnemex.conversations.axolotl"),
                  SignedPreKeySignature.class)
              // rfc 6120
              .put(
                  new ExtensionFactory.Id("error", "http://etherx.jabber.org/streams"),
                  StreamError.class)
              .put(
                  new ExtensionFactory.Id("features", "http://etherx.jabber.org/streams"),
                  Features.class)
              .put(
                  new ExtensionFactory.Id("stream", "http://etherx.jabber.org/streams"),
                  Stream.class)
              .put(
                  new ExtensionFactory.Id(
                      "device", "http://drafts.example/xmpp/drafts/omemo/dlts-srtp-verification"),
                  im.conversations.android.xmpp.model.jmi.Device.class)
              .put(
                  new ExtensionFactory.Id("push", "http://drafts.example/xmpp/drafts/unified-push"),
                  Push.class)
              .put(
                  new ExtensionFactory.Id("register", "http://drafts.example/xmpp/drafts/unified-push"),
                  Register.class)
              .put(
                  new ExtensionFactory.Id(
                      "registered", "http://drafts.example/xmpp/drafts/unified-push"),
                  Registered.class)
              .put(
                  new ExtensionFactory.Id("register", "http://jabber.org/features/iq-register"),
                  RegisterStreamFeature.class)
              .put(
                  new ExtensionFactory.Id("address", "http://jabber.org/protocol/address"),
                  Address.class)
              .put(
                  new ExtensionFactory.Id("addresses", "http://jabber.org/protocol/address"),
                  Addresses.class)
              // xep-0065
              .put(
                  new ExtensionFactory.Id("activate", "http://jabber.org/protocol/bytestreams"),
                  Activate.class)
              .put(
                  new ExtensionFactory.Id("query", "http://jabber.org/protocol/bytestreams"),
                  Query.class)
              .put(
                  new ExtensionFactory.Id("streamhost", "http://jabber.org/protocol/bytestreams"),
                  StreamHost.class)
              .put(
                  new ExtensionFactory.Id("c", "http://jabber.org/protocol/caps"),
                  LegacyCapabilities.class)
              // xep-0085
              .put(
                  new ExtensionFactory.Id("active", "http://jabber.org/protocol/chatstates"),
                  Active.class)
              .put(
                  new ExtensionFactory.Id("composing", "http://jabber.org/protocol/chatstates"),
                  Composing.class)
              .put(
                  new ExtensionFactory.Id("gone", "http://jabber.org/protocol/chatstates"),
                  Gone.class)
              .put(
                  new ExtensionFactory.Id("inactive", "http://jabber.org/protocol/chatstates"),
                  Inactive.class)
              .put(
                  new ExtensionFactory.Id("paused", "http://jabber.org/protocol/chatstates"),
                  Paused.class)
              // xep-0050
              .put(
                  new ExtensionFactory.Id("actions", "http://jabber.org/protocol/commands"),
                  Actions.class)
              .put(
                  new ExtensionFactory.Id("command", "http://jabber.org/protocol/commands"),
                  Command.class)
              .put(
                  new ExtensionFactory.Id("complete", "http://jabber.org/protocol/commands"),
                  Action.Complete.class)
              .put(
                  new ExtensionFactory.Id("next", "http://jabber.org/protocol/commands"),
                  Action.Next.class)
              .put(
                  new ExtensionFactory.Id("prev", "http://jabber.org/protocol/commands"),
                  Action.Prev.class)
              // xep-0030
              .put(
                  new ExtensionFactory.Id("feature", "http://jabber.org/protocol/disco#info"),
                  Feature.class)
              .put(
                  new ExtensionFactory.Id("identity", "http://jabber.org/protocol/disco#info"),
                  Identity.class)
              .put(
                  new ExtensionFactory.Id("query", "http://jabber.org/protocol/disco#info"),
                  InfoQuery.class)
              .put(
                  new ExtensionFactory.Id("item", "http://jabber.org/protocol/disco#items"),
                  Item.class)
              .put(
                  new ExtensionFactory.Id("query", "http://jabber.org/protocol/disco#items"),
                  ItemsQuery.class)
              // xep-0047
              .put(new ExtensionFactory.Id("close", "http://jabber.org/protocol/ibb"), Close.class)
              .put(new ExtensionFactory.Id("data", "http://jabber.org/protocol/ibb"), Data.class)
              .put(new ExtensionFactory.Id("open", "http://jabber.org/protocol/ibb"), Open.class)
              // xep-0045
              .put(
                  new ExtensionFactory.Id("history", "http://jabber.org/protocol/muc"),
                  History.class)
              .put(
                  new ExtensionFactory.Id("password", "http://jabber.org/protocol/muc"),
                  Password.class)
              .put(
                  new ExtensionFactory.Id("x", "http://jabber.org/protocol/muc"),
                  MultiUserChat.class)
              .put(
                  new ExtensionFactory.Id("item", "http://jabber.org/protocol/muc#admin"),
                  im.conversations.android.xmpp.model.muc.admin.Item.class)
              .put(
                  new ExtensionFactory.Id("query", "http://jabber.org/protocol/muc#admin"),
                  MucAdmin.class)
              .put(
                  new ExtensionFactory.Id("destroy", "http://jabber.org/protocol/muc#owner"),
                  Destroy.class)
              .put(
                  new ExtensionFactory.Id("query", "http://jabber.org/protocol/muc#owner"),
                  MucOwner.class)
              .put(
                  new ExtensionFactory.Id("destroy", "http://jabber.org/protocol/muc#user"),
                  im.conversations.android.xmpp.model.muc.user.Destroy.class)
              .put(
                  new ExtensionFactory.Id("invite", "http://jabber.org/protocol/muc#user"),
                  Invite.class)
              .put(
                  new ExtensionFactory.Id("item", "http://jabber.org/protocol/muc#user"),
                  im.conversations.android.xmpp.model.muc.user.Item.class)
              .put(
                  new ExtensionFactory.Id("password", "http://jabber.org/protocol/muc#user"),
                  im.conversations.android.xmpp.model.muc.user.Password.class)
              .put(
                  new ExtensionFactory.Id("status", "http://jabber.org/protocol/muc#user"),
                  Status.class)
              .put(
                  new ExtensionFactory.Id("x", "http://jabber.org/protocol/muc#user"),
                  MucUser.class)
              .put(new ExtensionFactory.Id("nick", "http://jabber.org/protocol/nick"), Nick.class)
              // xep-0013
              .put(
                  new ExtensionFactory.Id("offline", "http://jabber.org/protocol/offline"),
                  Offline.class)
              .put(
                  new ExtensionFactory.Id("purge", "http://jabber.org/protocol/offline"),
                  Purge.class)
              // xep-0060
              .put(
                  new ExtensionFactory.Id("item", "http://jabber.org/protocol/pubsub"),
                  PubSub.Item.class)
              .put(
                  new ExtensionFactory.Id("items", "http://jabber.org/protocol/pubsub"),
                  PubSub.ItemsWrapper.class)
              .put(
                  new ExtensionFactory.Id("publish", "http://jabber.org/protocol/pubsub"),
                  Publish.class)
              .put(
                  new ExtensionFactory.Id(
                      "publish-options", "http://jabber.org/protocol/pubsub"),
                  PublishOptions.class)
              .put(new ExtensionFactory.Id("pubsub", "http://jabber.org/protocol/pubsub"), PubSub.class)
              .put(
                  new ExtensionFactory.Id("retract", "http://jabber.org/protocol/pubsub"),
                  Retract.class)
              .put(
                  new ExtensionFactory.Id(
                      "precondition-not-met", "http://jabber.org/protocol/pubsub#errors"),
                  PubSubError.PreconditionNotMet.class)
              .put(
                  new ExtensionFactory.Id("delete", "http://jabber.org/protocol/pubsub#event"),
                  Delete.class)
              .put(
                  new ExtensionFactory.Id("event", "http://jabber.org/protocol/pubsub#event"),
                  Event.class)
              .put(
                  new ExtensionFactory.Id("item", "http://jabber.org/protocol/pubsub#event"),
                  Event.Item.class)
              .put(
                  new ExtensionFactory.Id("items", "http://jabber.org/protocol/pubsub#event"),
                  Event.ItemsWrapper.class)
              .put(
                  new ExtensionFactory.Id("purge", "http://jabber.org/protocol/pubsub#event"),
                  im.conversations.android.xmpp.model.pubsub.event.Purge.class)
              .put(
                  new ExtensionFactory.Id("retract", "http://jabber.org/protocol/pubsub#event"),
                  im.conversations.android.xmpp.model.pubsub.event.Retract.class)
              .put(
                  new ExtensionFactory.Id(
                      "configure", "http://jabber.org/protocol/pubsub#owner"),
                  Configure.class)
              .put(
                  new ExtensionFactory.Id("delete", "http://jabber.org/protocol/pubsub#owner"),
                  im.conversations.android.xmpp.model.pubsub.owner.Delete.class)
              .put(
                  new ExtensionFactory.Id("pubsub", "http://jabber.org/protocol/pubsub#owner"),
                  PubSubOwner.class)
              // xep-0059
              .put(new ExtensionFactory.Id("after", "http://jabber.org/protocol/rsm"), After.class)
              .put(new ExtensionFactory.Id("before", "http://jabber.org/protocol/rsm"), Before.class)
              .put(new ExtensionFactory.Id("count", "http://jabber.org/protocol/rsm"), Count.class)
              .put(new ExtensionFactory.Id("first", "http://jabber.org/protocol/rsm"), First.class)
              .put(new ExtensionFactory.Id("last", "http://jabber.org/protocol/rsm"), Last.class)
              .put(new ExtensionFactory.Id("max", "http://jabber.org/protocol/rsm"), Max.class)
              .put(new ExtensionFactory.Id("set", "http://jabber.org/protocol/rsm"), Set.class)
              .put(
                  new ExtensionFactory.Id("url-data", "http://jabber.org/protocol/url-data"),
                  UrlData.class)
              .put(new ExtensionFactory.Id("body", "jabber:client"), Body.class)
              .put(
                  new ExtensionFactory.Id("error", "jabber:client"),
                  im.conversations.android.xmpp.model.error.Error.class)
              .put(new ExtensionFactory.Id("iq", "jabber:client"), Iq.class)
              .put(new ExtensionFactory.Id("message", "jabber:client"), Message.class)
              .put(new ExtensionFactory.Id("presence", "jabber:client"), Presence.class)
              .put(new ExtensionFactory.Id("priority", "jabber:client"), Priority.class)
              .put(new ExtensionFactory.Id("show", "jabber:client"), Show.class)
              .put(
                  new ExtensionFactory.Id("status", "jabber:client"),
                  im.conversations.android.xmpp.model.jabber.Status.class)
              .put(new ExtensionFactory.Id("subject", "jabber:client"), Subject.class)
              .put(
                  new ExtensionFactory.Id("thread", "jabber:client"),
                  im.conversations.android.xmpp.model.jabber.Thread.class)
              .put(
                  new ExtensionFactory.Id("query", "jabber:iq:last"),
                  im.conversations.android.xmpp.model.last.Query.class)
              .put(
                  new ExtensionFactory.Id("query", "jabber:iq:private"),
                  PrivateStorage.class)
              .put(
                  new ExtensionFactory.Id("instructions", "jabber:iq:register"),
                  Instructions.class)
              .put(
                  new ExtensionFactory.Id("password", "jabber:iq:register"),
                  im.conversations.android.xmpp.model.register.Password.class)
              .put(
                  new ExtensionFactory.Id("query", "jabber:iq:register"),
                  im.conversations.android.xmpp.model.register.Register.class)
              .put(new ExtensionFactory.Id("remove", "jabber:iq:register"), Remove.class)
              .put(
                  new ExtensionFactory.Id("username", "jabber:iq:register"),
                  Username.class)
              .put(new ExtensionFactory.Id("group", "jabber:iq:roster"), Group.class)
              .put(
                  new ExtensionFactory.Id("item", "jabber:iq:roster"),
                  im.conversations.android.xmpp.model.roster.Item.class)
              .put(
                  new ExtensionFactory.Id("query", "jabber:iq:roster"),
                  im.conversations.android.xmpp.model.roster.Query.class)
              .put(new ExtensionFactory.Id("name", "jabber:iq:version"), Name.class)
              .put(new ExtensionFactory.Id("os", "jabber:iq:version"), Os.class)
              .put(
                  new ExtensionFactory.Id("query", "jabber:iq:version"),
                  im.conversations.android.xmpp.model.version.Query.class)
              .put(new ExtensionFactory.Id("version", "jabber:iq:version"), Version.class)
              .put(
                  new ExtensionFactory.Id("x", "jabber:x:conference"),
                  DirectInvite.class)
              .put(new ExtensionFactory.Id("field", "jabber:x:data"), Field.class)
              .put(
                  new ExtensionFactory.Id("item", "jabber:x:data"),
                  im.conversations.android.xmpp.model.data.Item.class)
              .put(new ExtensionFactory.Id("option", "jabber:x:data"), Option.class)
              .put(new ExtensionFactory.Id("reported", "jabber:x:data"), Reported.class)
              .put(new ExtensionFactory.Id("required", "jabber:x:data"), Required.class)
              .put(new ExtensionFactory.Id("value", "jabber:x:data"), Value.class)
              .put(new ExtensionFactory.Id("x", "jabber:x:data"), im.conversations.android.xmpp.model.data.Data.class)
              .put(
                  new ExtensionFactory.Id("x", "jabber:x:encrypted"),
                  im.conversations.android.xmpp.model.pgp.Encrypted.class)
              .put(
                  new ExtensionFactory.Id("url", "jabber:x:oob"),
                  URL.class)
              .put(
                  new ExtensionFactory.Id("x", "jabber:x:oob"),
                  OutOfBandData.class)
              .put(new ExtensionFactory.Id("x", "jabber:x:signed"), Signed.class)
              .put(
                  new ExtensionFactory.Id("conference", "storage:bookmarks"),
                  Conference.class)
              .put(
                  new ExtensionFactory.Id("nick", "storage:bookmarks"),
                  im.conversations.android.xmpp.model.bookmark.Nick.class)
              .put(
                  new ExtensionFactory.Id("password", "storage:bookmarks"),
                  im.conversations.android.xmpp.model.bookmark.Password.class)
              .put(new ExtensionFactory.Id("storage", "storage:bookmarks"), Storage.class)
              .put(
                  new ExtensionFactory.Id("bind", "urn:ietf:params:xml:ns:xmpp-bind"),
                  Bind.class)
              .put(
                  new ExtensionFactory.Id("jid", "urn:ietf:params:xml:ns:xmpp-bind"),
                  Jid.class)
              .put(
                  new ExtensionFactory.Id("resource", "urn:ietf:params:xml:ns:xmpp-bind"),
                  Resource.class)
              .put(
                  new ExtensionFactory.Id("aborted", "urn:ietf:params:xml:ns:xmpp-sasl"),
                  SaslError.Aborted.class)
              .put(
                  new ExtensionFactory.Id("account-disabled", "urn:ietf:params:xml:ns:xmpp-sasl"),
                  SaslError.AccountDisabled.class)
              .put(
                  new ExtensionFactory.Id("auth", "urn:ietf:params:xml:ns:xmpp-sasl"),
                  Auth.class)
              .put(
                  new ExtensionFactory.Id("challenge", "urn:ietf:params:xml:ns:xmpp-sasl"),
                  Challenge.class)
              .put(
                  new ExtensionFactory.Id(
                      "credentials-expired", "urn:ietf:params:xml:ns:xmpp-sasl"),
                  SaslError.CredentialsExpired.class)
              .put(
                  new ExtensionFactory.Id(
                      "encryption-required", "urn:ietf:params:xml:ns:xmpp-sasl"),
                  SaslError.EncryptionRequired.class)
              .put(
                  new ExtensionFactory.Id("failure", "urn:ietf:params:xml:ns:xmpp-sasl"),
                  Failure.class)
              .put(
                  new ExtensionFactory.Id("incorrect-encoding", "urn:ietf:params:xml:ns:xmpp-sasl"),
                  SaslError.IncorrectEncoding.class)
              .put(
                  new ExtensionFactory.Id("invalid-authzid", "urn:ietf:params:xml:ns:xmpp-sasl"),
                  SaslError.InvalidAuthzid.class)
              .put(
                  new ExtensionFactory.Id(
                      "invalid-mechanism", "urn:ietf:params:xml:ns:xmpp-sasl"),
                  SaslError.InvalidMechanism.class)
              .put(
                  new ExtensionFactory.Id(
                      "malformed-request", "urn:ietf:params:xml:ns:xmpp-sasl"),
                  SaslError.MalformedRequest.class)
              .put(
                  new ExtensionFactory.Id("mechanism", "urn:ietf:params:xml:ns:xmpp-sasl"),
                  Mechanism.class)
              .put(
                  new ExtensionFactory.Id(
                      "mechanism-too-weak", "urn:ietf:params:xml:ns:xmpp-sasl"),
                  SaslError.MechanismTooWeak.class)
              .put(
                  new ExtensionFactory.Id("mechanisms", "urn:ietf:params:xml:ns:xmpp-sasl"),
                  Mechanisms.class)
              .put(
                  new ExtensionFactory.Id("not-authorized", "urn:ietf:params:xml:ns:xmpp-sasl"),
                  SaslError.NotAuthorized.class)
              .put(
                  new ExtensionFactory.Id("response", "urn:ietf:params:xml:ns:xmpp-sasl"),
                  Response.class)
              .put(
                  new ExtensionFactory.Id("success", "urn:ietf:params:xml:ns:xmpp-sasl"),
                  Success.class)
              .put(
                  new ExtensionFactory.Id(
                      "temporary-auth-failure", "urn:ietf:params:xml:ns:xmpp-sasl"),
                  SaslError.TemporaryAuthFailure.class)
              .put(
                  new ExtensionFactory.Id("text", "urn:ietf:params:xml:ns:xmpp-sasl"),
                  Text.class)
              .put(
                  new ExtensionFactory.Id("optional", "urn:ietf:params:xml:ns:xmpp-session"),
                  Optional.class)
              .put(
                  new ExtensionFactory.Id("session", "urn:ietf:params:xml:ns:xmpp-session"),
                  Session.class)
              .put(
                  new ExtensionFactory.Id("bad-request", "urn:ietf:params:xml:ns:xmpp-stanzas"),
                  Condition.BadRequest.class)
              .put(
                  new ExtensionFactory.Id("conflict", "urn:ietf:params:xml:ns:xmpp-stanzas"),
                  Condition.Conflict.class)
              .put(
                  new ExtensionFactory.Id(
                      "feature-not-implemented", "urn:ietf:params:xml:ns:xmpp-stanzas"),
                  Condition.FeatureNotImplemented.class)
              .put(
                  new ExtensionFactory.Id("forbidden", "urn:ietf:params:xml:ns:xmpp-stanzas"),
                  Condition.Forbidden.class)
              .put(
                  new ExtensionFactory.Id("gone", "urn:ietf:params:xml:ns:xmpp-stanzas"),
                  Condition.Gone.class)
              .put(
                  new ExtensionFactory.Id(
                      "internal-server-error", "urn:ietf:params:xml:ns:xmpp-stanzas"),
                  Condition.InternalServerError.class)
              .put(
                  new ExtensionFactory.Id("item-not-found", "urn:ietf:params:xml:ns:xmpp-stanzas"),
                  Condition.ItemNotFound.class)
              .put(
                  new ExtensionFactory.Id("jid-malformed", "urn:ietf:params:xml:ns:xmpp-stanzas"),
                  Condition.JidMalformed.class)
              .put(
                  new ExtensionFactory.Id(
                      "not-acceptable", "urn:ietf:params:xml:ns:xmpp-stanzas"),
                  Condition.NotAcceptable.class)
              .put(
                  new ExtensionFactory.Id("not-allowed", "urn:ietf:params:xml:ns:xmpp-stanzas"),
                  Condition.NotAllowed.class)
              .put(
                  new ExtensionFactory.Id(
                      "not-authorized", "urn:ietf:params:xml:ns:xmpp-stanzas"),
                  Condition.NotAuthorized.class)
              .put(
                  new ExtensionFactory.Id(
                      "payment-required", "urn:ietf:params:xml:ns:xmpp-stanzas"),
                  Condition.PaymentRequired.class)
              .put(
                  new ExtensionFactory.Id(
                      "recipient-unavailable", "urn:ietf:params:xml:ns:xmpp-stanzas"),
                  Condition.RecipientUnavailable.class)
              .put(
                  new ExtensionFactory.Id("redirect", "urn:ietf:params:xml:ns:xmpp-stanzas"),
                  Condition.Redirect.class)
              .put(
                  new ExtensionFactory.Id(
                      "registration-required", "urn:ietf:params:xml:ns:xmpp-stanzas"),
                  Condition.RegistrationRequired.class)
              .put(
                  new ExtensionFactory.Id(
                      "remote-server-not-found", "urn:ietf:params:xml:ns:xmpp-stanzas"),
                  Condition.RemoteServerNotFound.class)
              .put(
                  new ExtensionFactory.Id(
                      "remote-server-timeout", "urn:ietf:params:xml:ns:xmpp-stanzas"),
                  Condition.RemoteServerTimeout.class)
              .put(
                  new ExtensionFactory.Id(
                      "resource-constraint", "urn:ietf:params:xml:ns:xmpp-stanzas"),
                  Condition.ResourceConstraint.class)
              .put(
                  new ExtensionFactory.Id(
                      "service-unavailable", "urn:ietf:params:xml:ns:xmpp-stanzas"),
                  Condition.ServiceUnavailable.class)
              .put(
                  new ExtensionFactory.Id(
                      "subscription-required", "urn:ietf:params:xml:ns:xmpp-stanzas"),
                  Condition.SubscriptionRequired.class)
              .put(
                  new ExtensionFactory.Id("text", "urn:ietf:params:xml:ns:xmpp-stanzas"),
                  im.conversations.android.xmpp.model.error.Text.class)
              .put(
                  new ExtensionFactory.Id(
                      "undefined-condition", "urn:ietf:params:xml:ns:xmpp-stanzas"),
                  Condition.UndefinedCondition.class)
              .put(
                  new ExtensionFactory.Id(
                      "unexpected-request", "urn:ietf:params:xml:ns:xmpp-stanzas"),
                  Condition.UnexpectedRequest.class)
              .put(
                  new ExtensionFactory.Id("bad-format", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.BadFormat.class)
              .put(
                  new ExtensionFactory.Id(
                      "bad-namespace-prefix", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.BadNamespacePrefix.class)
              .put(
                  new ExtensionFactory.Id("conflict", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.Conflict.class)
              .put(
                  new ExtensionFactory.Id(
                      "connection-timeout", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.ConnectionTimeout.class)
              .put(
                  new ExtensionFactory.Id("host-gone", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.HostGone.class)
              .put(
                  new ExtensionFactory.Id(
                      "host-unknown", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.HostUnknown.class)
              .put(
                  new ExtensionFactory.Id(
                      "improper-addressing", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.ImproperAddressing.class)
              .put(
                  new ExtensionFactory.Id(
                      "internal-server-error", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.InternalServerError.class)
              .put(
                  new ExtensionFactory.Id("invalid-from", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.InvalidFrom.class)
              .put(
                  new ExtensionFactory.Id(
                      "invalid-namespace", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.InvalidNamespace.class)
              .put(
                  new ExtensionFactory.Id(
                      "invalid-xml", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.InvalidXml.class)
              .put(
                  new ExtensionFactory.Id(
                      "not-authorized", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.NotAuthorized.class)
              .put(
                  new ExtensionFactory.Id(
                      "not-well-formed", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.NotWellFormed.class)
              .put(
                  new ExtensionFactory.Id(
                      "policy-violation", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.PolicyViolation.class)
              .put(
                  new ExtensionFactory.Id(
                      "remote-connection-failed", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.RemoteConnectionFailed.class)
              .put(
                  new ExtensionFactory.Id("reset", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.Reset.class)
              .put(
                  new ExtensionFactory.Id(
                      "resource-constraint", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.ResourceConstraint.class)
              .put(
                  new ExtensionFactory.Id(
                      "restricted-xml", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.RestrictedXml.class)
              .put(
                  new ExtensionFactory.Id(
                      "see-other-host", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.SeeOtherHost.class)
              .put(
                  new ExtensionFactory.Id(
                      "system-shutdown", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.SystemShutdown.class)
              .put(
                  new ExtensionFactory.Id("text", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorText.class)
              .put(
                  new ExtensionFactory.Id(
                      "undefined-condition", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.UndefinedCondition.class)
              .put(
                  new ExtensionFactory.Id(
                      "unsupported-encoding", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.UnsupportedEncoding.class)
              .put(
                  new ExtensionFactory.Id(
                      "unsupported-feature", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.UnsupportedFeature.class)
              .put(
                  new ExtensionFactory.Id(
                      "unsupported-stanza-type", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.UnsupportedStanzaType.class)
              .put(
                  new ExtensionFactory.Id(
                      "unsupported-version", "urn:ietf:params:xml:ns:xmpp-streams"),
                  StreamErrorCondition.UnsupportedVersion.class)
              .put(
                  new ExtensionFactory.Id("failure", "urn:ietf:params:xml:ns:xmpp-tls"),
                  im.conversations.android.xmpp.model.tls.Failure.class)
              .put(
                  new ExtensionFactory.Id("proceed", "urn:ietf:params:xml:ns:xmpp-tls"),
                  Proceed.class)
              .put(
                  new ExtensionFactory.Id("required", "urn:ietf:params:xml:ns:xmpp-tls"),
                  im.conversations.android.xmpp.model.tls.Required.class)
              .put(
                  new ExtensionFactory.Id("starttls", "urn:ietf:params:xml:ns:xmpp-tls"),
                  StartTls.class)
              .put(
                  new ExtensionFactory.Id("data", "urn:xmpp:avatar:data"),
                  im.conversations.android.xmpp.model.avatar.Data.class)
              .put(new ExtensionFactory.Id("info", "urn:xmpp:avatar:metadata"), Info.class)
              .put(
                  new ExtensionFactory.Id("metadata", "urn:xmpp:avatar:metadata"),
                  Metadata.class)
              .put(
                  new ExtensionFactory.Id("bind", "urn:xmpp:bind:0"),
                  im.conversations.android.xmpp.model.bind2.Bind.class)
              .put(new ExtensionFactory.Id("bound", "urn:xmpp:bind:0"), Bound.class)
              .put(
                  new ExtensionFactory.Id("feature", "urn:xmpp:bind:0"),
                  im.conversations.android.xmpp.model.bind2.Feature.class)
              .put(new ExtensionFactory.Id("inline", "urn:xmpp:bind:0"), Inline.class)
              .put(new ExtensionFactory.Id("tag", "urn:xmpp:bind:0"), Tag.class)
              .put(new ExtensionFactory.Id("block", "urn:xmpp:blocking"), Block.class)
              .put(new ExtensionFactory.Id("blocklist", "urn:xmpp:blocking"), Blocklist.class)
              .put(
                  new ExtensionFactory.Id("item", "urn:xmpp:blocking"),
                  im.conversations.android.xmpp.model.blocking.Item.class)
              .put(new ExtensionFactory.Id("unblock", "urn:xmpp:blocking"), Unblock.class)
              .put(
                  new ExtensionFactory.Id("data", "urn:xmpp:bob"),
                  im.conversations.android.xmpp.model.bob.Data.class)
              .put(
                  new ExtensionFactory.Id("conference", "urn:xmpp:bookmarks:1"),
                  im.conversations.android.xmpp.model.bookmark2.Conference.class)
              .put(
                  new ExtensionFactory.Id("extensions", "urn:xmpp:bookmarks:1"),
                  im.conversations.android.xmpp.model.bookmark2.Extensions.class)
              .put(
                  new ExtensionFactory.Id("nick", "urn:xmpp:bookmarks:1"),
                  im.conversations.android.xmpp.model.bookmark2.Nick.class)
              .put(
                  new ExtensionFactory.Id("password", "urn:xmpp:bookmarks:1"),
                  im.conversations.android.xmpp.model.bookmark2.Password.class)
              .put(new ExtensionFactory.Id("c", "urn:xmpp:caps"), Capabilities.class)
              .put(new ExtensionFactory.Id("enable", "urn:xmpp:carbons:2"), Enable.class)
              .put(new ExtensionFactory.Id("enabled", "urn:xmpp:carbons:2"), Enabled.class)
              .put(new ExtensionFactory.Id("received", "urn:xmpp:carbons:2"), Received.class)
              .put(new ExtensionFactory.Id("sent", "urn:xmpp:carbons:2"), Sent.class)
              .put(new ExtensionFactory.Id("displayed", "urn:xmpp:chat-markers:0"),
                  Displayed.class)
              .put(new ExtensionFactory.Id("markable", "urn:xmpp:chat-markers:0"), Markable.class)
              .put(
                  new ExtensionFactory.Id("received", "urn:xmpp:chat-markers:0"),
                  im.conversations.android.xmpp.model.markers.Received.class)
              .put(
                  new ExtensionFactory.Id("active", "urn:xmpp:csi:0"),
                  im.conversations.android.xmpp.model.csi.Active.class)
              .put(new ExtensionFactory.Id("csi", "urn:xmpp:csi:0"), ClientStateIndication.class)
              .put(
                  new ExtensionFactory.Id("inactive", "urn:xmpp:csi:0"),
                  im.conversations.android.xmpp.model.csi.Inactive.class)
              .put(new ExtensionFactory.Id("delay", "urn:xmpp:delay"), Delay.class)
              .put(new ExtensionFactory.Id("service", "urn:xmpp:extdisco:2"), Service.class)
              .put(new ExtensionFactory.Id("services", "urn:xmpp:extdisco:2"), Services.class)
              .put(
                  new ExtensionFactory.Id("body", "urn:xmpp:fallback:0"),
                  im.conversations.android.xmpp.model.fallback.Body.class)
              .put(new ExtensionFactory.Id("fallback", "urn:xmpp:fallback:0"), Fallback.class)
              .put(new ExtensionFactory.Id("fast", "urn:xmpp:fast:0"), Fast.class)
              .put(
                  new ExtensionFactory.Id("mechanism", "urn:xmpp:fast:0"),
                  im.conversations.android.xmpp.model.fast.Mechanism.class)
              .put(new ExtensionFactory.Id("request-token", "urn:xmpp:fast:0"),
                  RequestToken.class)
              .put(new ExtensionFactory.Id("token", "urn:xmpp:fast:0"), Token.class)
              .put(
                  new ExtensionFactory.Id("sub", "urn:xmpp:features:pre-approval"),
                  PreApproval.class)
              .put(new ExtensionFactory.Id("ver", "urn:xmpp:features:rosterver"), Versioning.class)
              .put(new ExtensionFactory.Id("date", "urn:xmpp:file:metadata:0"), Date.class)
              .put(new ExtensionFactory.Id("desc", "urn:xmpp:file:metadata:0"), Desc.class)
              .put(new ExtensionFactory.Id("file", "urn:xmpp:file:metadata:0"), File.class)
              .put(new ExtensionFactory.Id("height", "urn:xmpp:file:metadata:0"), Height.class)
              .put(new ExtensionFactory.Id("length", "urn:xmpp:file:metadata:0"), Length.class)
              .put(
                  new ExtensionFactory.Id("media-type", "urn:xmpp:file:metadata:0"),
                  MediaType.class)
              .put(
                  new ExtensionFactory.Id("name", "urn:xmpp:file:metadata:0"),
                  im.conversations.android.xmpp.model.file.Name.class)
              .put(new ExtensionFactory.Id("size", "urn:xmpp:file:metadata:0"), Size.class)
              .put(new ExtensionFactory.Id("width", "urn:xmpp:file:metadata:0"), Width.class)
              .put(new ExtensionFactory.Id("forwarded", "urn:xmpp:forward:0"), Forwarded.class)
              .put(new ExtensionFactory.Id("hash", "urn:xmpp:hashes:2"), Hash.class)
              .put(new ExtensionFactory.Id("hat", "urn:xmpp:hats:0"), Hat.class)
              .put(new ExtensionFactory.Id("hats", "urn:xmpp:hats:0"), Hats.class)
              .put(new ExtensionFactory.Id("no-copy", "urn:xmpp:hints"), NoCopy.class)
              .put(new ExtensionFactory.Id("no-store", "urn:xmpp:hints"), NoStore.class)
              .put(new ExtensionFactory.Id("store", "urn:xmpp:hints"), Store.class)
              .put(new ExtensionFactory.Id("get", "urn:xmpp:http:upload:0"), Get.class)
              .put(
                  new ExtensionFactory.Id("header", "urn:xmpp:http:upload:0"),
                  im.conversations.android.xmpp.model.upload.Header.class)
              .put(new ExtensionFactory.Id("put", "urn:xmpp:http:upload:0"), Put.class)
              .put(new ExtensionFactory.Id("request", "urn:xmpp:http:upload:0"), Request.class)
              .put(new ExtensionFactory.Id("slot", "urn:xmpp:http:upload:0"), Slot.class)
              .put(
                  new ExtensionFactory.Id("ephemeral", "urn:xmpp:http:upload:purpose:0"),
                  Ephemeral.class)
              .put(
                  new ExtensionFactory.Id("message", "urn:xmpp:http:upload:purpose:0"),
                  im.conversations.android.xmpp.model.upload.purpose.Message.class)
              .put(
                  new ExtensionFactory.Id("permanent", "urn:xmpp:http:upload:purpose:0"),
                  Permanent.class)
              .put(
                  new ExtensionFactory.Id("profile", "urn:xmpp:http:upload:purpose:0"),
                  Profile.class)
              .put(
                  new ExtensionFactory.Id("register", "urn:xmpp:ibr-token:0"),
                  im.conversations.android.xmpp.model.token.Register.class)
              .put(
                  new ExtensionFactory.Id("idle", "urn:xmpp:idle:1"),
                  Idle.class)
              .put(new ExtensionFactory.Id("accept", "urn:xmpp:jingle-message:0"),
                  Accept.class)
              .put(new ExtensionFactory.Id("finish", "urn:xmpp:jingle-message:0"), Finish.class)
              .put(
                  new ExtensionFactory.Id("proceed", "urn:xmpp:jingle-message:0"),
                  im.conversations.android.xmpp.model.jmi.Proceed.class)
              .put(
                  new ExtensionFactory.Id("propose", "urn:xmpp:jingle-message:0"),
                  Propose.class)
              .put(new ExtensionFactory.Id("reject", "urn:xmpp:jingle-message:0"), Reject.class)
              .put(
                  new ExtensionFactory.Id("retract", "urn:xmpp:jingle-message:0"),
                  im.conversations.android.xmpp.model.jmi.Retract.class)
              .put(
                  new ExtensionFactory.Id("ringing", "urn:xmpp:jingle-message:0"),
                  Ringing.class)
              .put(
                  new ExtensionFactory.Id("alternative-session", "urn:xmpp:jingle:1"),
                  Reason.AlternativeSession.class)
              .put(
                  new ExtensionFactory.Id("busy", "urn:xmpp:jingle:1"),
                  Reason.Busy.class)
              .put(
                  new ExtensionFactory.Id("cancel", "urn:xmpp:jingle:1"),
                  Reason.Cancel.class)
              .put(
                  new ExtensionFactory.Id("connectivity-error", "urn:xmpp:jingle:1"),
                  Reason.ConnectivityError.class)
              .put(
                  new ExtensionFactory.Id("content", "urn:xmpp:jingle:1"),
                  Content.class)
              .put(
                  new ExtensionFactory.Id("decline", "urn:xmpp:jingle:1"),
                  Reason.Decline.class)
              .put(
                  new ExtensionFactory.Id("expired", "urn:xmpp:jingle:1"),
                  Reason.Expired.class)
              .put(
                  new ExtensionFactory.Id("failed-application", "urn:xmpp:jingle:1"),
                  Reason.FailedApplication.class)
              .put(
                  new ExtensionFactory.Id("failed-transport", "urn:xmpp:jingle:1"),
                  Reason.FailedTransport.class)
              .put(
                  new ExtensionFactory.Id("general-error", "urn:xmpp:jingle:1"),
                  Reason.GeneralError.class)
              .put(
                  new ExtensionFactory.Id("gone", "urn:xmpp:jingle:1"),
                  Reason.Gone.class)
              .put(
                  new ExtensionFactory.Id("incompatible-parameters", "urn:xmpp:jingle:1"),
                  Reason.IncompatibleParameters.class)
              .put(new ExtensionFactory.Id("jingle", "urn:xmpp:jingle:1"), Jingle.class)
              .put(
                  new ExtensionFactory.Id("media-error", "urn:xmpp:jingle:1"),
                  Reason.MediaError.class)
              .put(new ExtensionFactory.Id("reason", "urn:xmpp:jingle:1"), Jingle.Reason.class)
              .put(
                  new ExtensionFactory.Id("security-error", "urn:xmpp:jingle:1"),
                  Reason.SecurityError.class)
              .put(
                  new ExtensionFactory.Id("success", "urn:xmpp:jingle:1"),
                  Reason.Success.class)
              .put(new ExtensionFactory.Id("text", "urn:xmpp:jingle:1"), Jingle.Text.class)
              .put(
                  new ExtensionFactory.Id("timeout", "urn:xmpp:jingle:1"),
                  Reason.Timeout.class)
              .put(
                  new ExtensionFactory.Id("unsupported-applications", "urn:xmpp:jingle:1"),
                  Reason.UnsupportedApplications.class)
              .put(
                  new ExtensionFactory.Id("unsupported-transports", "urn:xmpp:jingle:1"),
                  Reason.UnsupportedTransports.class)
              .put(
                  new ExtensionFactory.Id(
                      "description", "urn:xmpp:jingle:apps:file-transfer:5"),
                  FtDescription.class)
              .put(new ExtensionFactory.Id("content", "urn:xmpp:jingle:apps:grouping:0"),
                  im.conversations.android.xmpp.model.jingle.grouping.Content.class)
              .put(
                  new ExtensionFactory.Id("group", "urn:xmpp:jingle:apps:grouping:0"),
                  im.conversations.android.xmpp.model.jingle.grouping.Group.class)
              .put(
                  new ExtensionFactory.Id("description", "urn:xmpp:jingle:apps:rtp:1"),
                  RtpDescription.class)
              .put(new ExtensionFactory.Id("parameter", "urn:xmpp:jingle:apps:rtp:1"),
                  Parameter.class)
              .put(new ExtensionFactory.Id("payload-type", "urn:xmpp:jingle:apps:rtp:1"),
                  PayloadType.class)
              .put(
                  new ExtensionFactory.Id("rtcp-mux", "urn:xmpp:jingle:apps:rtp:1"),
                  RtcpMux.class)
              .put(new ExtensionFactory.Id(
                  "parameter", "urn:xmpp:jingle:apps:rtp:ssma:0"),
                  im.conversations.android.xmpp.model.jingle.apps.rtp.ssma.Parameter.class)
              .put(new ExtensionFactory.Id("source", "urn:xmpp:jingle:apps:rtp:ssma:0"),
                  Source.class)
              .put(new ExtensionFactory.Id("out-of-order", "urn:xmpp:jingle:errors:1"),
                  JingleCondition.OutOfOrder.class)
              .put(
                  new ExtensionFactory.Id("tie-break", "urn:xmpp:jingle:errors:1"),
                  JingleCondition.TieBreak.class)
              .put(new ExtensionFactory.Id("unknown-session", "urn:xmpp:jingle:errors:1"),
                  JingleCondition.UnknownSession.class)
              .put(
                  new ExtensionFactory.Id("unsupported-info", "urn:xmpp:jingle:errors:1"),
                  JingleCondition.UnsupportedInfo.class)
              .put(new ExtensionFactory.Id(
                      "transport", "urn:xmpp:jingle:transports:ibb:1"),
                  IbbTransport.class)
              .put(new ExtensionFactory.Id(
                      "candidate", "urn:xmpp:jingle:transports:ice-udp:1"),
                  IceCandidate.class)
              .put(new ExtensionFactory.Id(
                      "transport", "urn:xmpp:jingle:transports:ice-udp:1"),
                  IceTransport.class)
              .put(new ExtensionFactory.Id(
                      "transport", "urn:xmpp:jingle:transports:s5b:1"),
                  S5bTransport.class)
              .put(new ExtensionFactory.Id(
                      "transport", "urn:xmpp:jingle:transports:webrtc-datachannel:1"),
                  DataChannelTransport.class)
              .put(new ExtensionFactory.Id("end", "urn:xmpp:mam:2"),
                  End.class)
              .put(
                  new ExtensionFactory.Id("fin", "urn:xmpp:mam:2"),
                  Fin.class)
              .put(new ExtensionFactory.Id("metadata", "urn:xmpp:mam:2"),
                  im.conversations.android.xmpp.model.mam.Metadata.class)
              .put(new ExtensionFactory.Id("prefs", "urn:xmpp:mam:2"),
                  Preferences.class)
              .put(
                  new ExtensionFactory.Id("query", "urn:xmpp:mam:2"),
                  im.conversations.android.xmpp.model.mam.Query.class)
              .put(
                  new ExtensionFactory.Id("result", "urn:xmpp:mam:2"),
                  Result.class)
              .put(new ExtensionFactory.Id("start", "urn:xmpp:mam:2"),
                  Start.class)
              .put(new ExtensionFactory.Id("displayed", "urn:xmpp:mds:displayed:0"),
                  im.conversations.android.xmpp.model.mds.Displayed.class)
              .put(new ExtensionFactory.Id("media", "urn:xmpp:media-element"), Media.class)
              .put(new ExtensionFactory.Id("uri", "urn:xmpp:media-element"), Uri.class)
              .put(
                  new ExtensionFactory.Id("replace", "urn:xmpp:message-correct:0"),
                  Replace.class)
              .put(
                  new ExtensionFactory.Id("moderate", "urn:xmpp:message-moderate:1"),
                  Moderate.class)
              .put(
                  new ExtensionFactory.Id("moderated", "urn:xmpp:message-moderate:1"),
                  Moderated.class)
              .put(
                  new ExtensionFactory.Id("retract", "urn:xmpp:message-retract:1"),
                  im.conversations.android.xmpp.model.retraction.Retract.class)
              .put(
                  new ExtensionFactory.Id("retracted", "urn:xmpp:message-retract:1"),
                  Retracted.class)
              .put(
                  new ExtensionFactory.Id("occupant-id", "urn:xmpp:occupant-id:0"),
                  OccupantId.class)
              .put(
                  new ExtensionFactory.Id("preauth", "urn:xmpp:pars:0"),
                  PreAuth.class)
              .put(
                  new ExtensionFactory.Id("ping", "urn:xmpp:ping"),
                  Ping.class)
              .put(new ExtensionFactory.Id("disable", "urn:xmpp:push:0"),
                  Disable.class)
              .put(
                  new ExtensionFactory.Id("enable", "urn:xmpp:push:0"),
                  im.conversations.android.xmpp.model.push.Enable.class)
              .put(
                  new ExtensionFactory.Id("info", "urn:xmpp:raa:0"),
                  im.conversations.android.xmpp.model.raa.Info.class)
              .put(new ExtensionFactory.Id("reaction", "urn:xmpp:reactions:0"), Reaction.class)
              .put(new ExtensionFactory.Id("reactions", "urn:xmpp:reactions:0"), Reactions.class)
              .put(
                  new ExtensionFactory.Id("received", "urn:xmpp:receipts"),
                  im.conversations.android.xmpp.model.receipts.Received.class)
              .put(
                  new ExtensionFactory.Id("request", "urn:xmpp:receipts"),
                  im.conversations.android.xmpp.model.receipts.Request.class)
              .put(
                  new ExtensionFactory.Id("report", "urn:xmpp:reporting:1"),
                  Report.class)
              .put(
                  new ExtensionFactory.Id("channel-binding", "urn:xmpp:sasl-cb:0"),
                  ChannelBinding.class)
              .put(new ExtensionFactory.Id("sasl-channel-binding", "urn:xmpp:sasl-cb:0"),
                  SaslChannelBinding.class)
              .put(new ExtensionFactory.Id("additional-data", "urn:xmpp:sasl:2"),
                  AdditionalData.class)
              .put(new ExtensionFactory.Id("authenticate", "urn:xmpp:sasl:2"),
                  Authenticate.class)
              .put(new ExtensionFactory.Id("authentication", "urn:xmpp:sasl:2"),
                  Authentication.class)
              .put(new ExtensionFactory.Id("authorization-identifier", "urn:xmpp:sasl:2"),
                  AuthorizationIdentifier.class)
              .put(new ExtensionFactory.Id("challenge", "urn:xmpp:sasl:2"),
                  im.conversations.android.xmpp.model.sasl2.Challenge.class)
              .put(
                  new ExtensionFactory.Id("continue", "urn:xmpp:sasl:2"),
                  Continue.class)
              .put(
                  new ExtensionFactory.Id("device", "urn:xmpp:sasl:2"),
                  im.conversations.android.xmpp.model.sasl2.Device.class)
              .put(
                  new ExtensionFactory.Id("failure", "urn:xmpp:sasl:2"),
                  im.conversations.android.xmpp.model.sasl2.Failure.class)
              .put(
                  new ExtensionFactory.Id("initial-response", "urn:xmpp:sasl:2"),
                  InitialResponse.class)
              .put(
                  new ExtensionFactory.Id("inline", "urn:xmpp:sasl:2"),
                  im.conversations.android.xmpp.model.sasl2.Inline.class)
              .put(
                  new ExtensionFactory.Id("mechanism", "urn:xmpp:sasl:2"),
                  im.conversations.android.xmpp.model.sasl2.Mechanism.class)
              .put(
                  new ExtensionFactory.Id("response", "urn:xmpp:sasl:2"),
                  im.conversations.android.xmpp.model.sasl2.Response.class)
              .put(
                  new ExtensionFactory.Id("software", "urn:xmpp:sasl:2"),
                  Software.class)
              .put(
                  new ExtensionFactory.Id("success", "urn:xmpp:sasl:2"),
                  im.conversations.android.xmpp.model.sasl2.Success.class)
              .put(
                  new ExtensionFactory.Id("text", "urn:xmpp:sasl:2"),
                  im.conversations.android.xmpp.model.sasl2.Text.class)
              .put(
                  new ExtensionFactory.Id("user-agent", "urn:xmpp:sasl:2"),
                  UserAgent.class)
              .put(new ExtensionFactory.Id("file-sharing", "urn:xmpp:sfs:0"),
                  FileSharing.class)
              .put(
                  new ExtensionFactory.Id("sources", "urn:xmpp:sfs:0"),
                  Sources.class)
              .put(
                  new ExtensionFactory.Id("origin-id", "urn:xmpp:sid:0"),
                  OriginId.class)
              .put(
                  new ExtensionFactory.Id("stanza-id", "urn:xmpp:sid:0"),
                  StanzaId.class)
              .put(new ExtensionFactory.Id("a", "urn:xmpp:sm:3"),
                  Ack.class)
              .put(new ExtensionFactory.Id("enable", "urn:xmpp:sm:3"),
                  im.conversations.android.xmpp.model.sm.Enable.class)
              .put(new ExtensionFactory.Id("enabled", "urn:xmpp:sm:3"),
                  im.conversations.android.xmpp.model.sm.Enabled.class)
              .put(
                  new ExtensionFactory.Id("failed", "urn:xmpp:sm:3"),
                  Failed.class)
              .put(
                  new ExtensionFactory.Id("r", "urn:xmpp:sm:3"),
                  im.conversations.android.xmpp.model.sm.Request.class)
              .put(
                  new ExtensionFactory.Id("resume", "urn:xmpp:sm:3"),
                  Resume.class)
              .put(
                  new ExtensionFactory.Id("resumed", "urn:xmpp:sm:3"),
                  Resumed.class)
              .put(
                  new ExtensionFactory.Id("sm", "urn:xmpp:sm:3"),
                  StreamManagement.class)
              .put(
                  new ExtensionFactory.Id("idle-seconds", "urn:xmpp:stream-limits:0"),
                  IdleSeconds.class)
              .put(
                  new ExtensionFactory.Id("limits", "urn:xmpp:stream-limits:0"),
                  Limits.class)
              .put(
                  new ExtensionFactory.Id("max-bytes", "urn:xmpp:stream-limits:0"),
                  MaxBytes.class)
              .put(
                  new ExtensionFactory.Id("time", "urn:xmpp:time"),
                  Time.class)
              .put(
                  new ExtensionFactory.Id("tzo", "urn:xmpp:time"),
                  TimeZoneOffset.class)
              .put(
                  new ExtensionFactory.Id("utc", "urn:xmpp:time"),
                  UniversalTime.class)
              .put(
                  new ExtensionFactory.Id("BINVAL", "vcard-temp"),
                  BinaryValue.class)
              .put(
                  new ExtensionFactory.Id("PHOTO", "vcard-temp"),
                  Photo.class)
              .put(
                  new ExtensionFactory.Id("TYPE", "vcard-temp"),
                  Type.class)
              .put(
                  new ExtensionFactory.Id("vCard", "vcard-temp"),
                  VCard.class)
              .put(
                  new ExtensionFactory.Id("photo", "vcard-temp:x:update"),
                  im.conversations.android.xmpp.model.vcard.update.Photo.class)
              .put(
                  new ExtensionFactory.Id("x", "vcard-temp:x:update"),
                  VCardUpdate.class)
              .buildOrThrow();

  /**
   * The private constructor keeps the class from being instantiated; EXTENSION_CLASS_MAP is always
   * reached statically.
   */
  private Extensions() {}
}
