/*
 * Concrete element model that also serves as the base for its nested Reason and Text elements.
 */
package im.conversations.android.xmpp.model.jingle;

import im.conversations.android.xmpp.model.Extension;

public class Jingle extends Extension {

  public Jingle() {
    super(Jingle.class);
  }

  /**
   * Lets subclasses take their own mapped name instead of Jingle's.
   */
  protected Jingle(final Class<? extends Jingle> clazz) {
    super(clazz);
  }

  public static class Reason extends Jingle {

    public Reason() {
      super(Reason.class);
    }
  }

  public static class Text extends Jingle {

    public Text() {
      super(Text.class);
    }
  }
}
