/*
 * Element model whose name and namespace come from Extensions' entry for Hash.
 */
package im.conversations.android.xmpp.model;

public class Hash extends Extension {

  public Hash() {
    super(Hash.class);
  }
}
