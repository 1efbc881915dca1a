/*
 * Stanza with no members of its own; addressing comes from Stanza.
 */
package im.conversations.android.xmpp.model.stanza;

public class Presence extends Stanza {

  public Presence() {
    super(Presence.class);
  }
}
