/*
 * Abstract base for the Complete, Next and Prev element models, each of which passes its own
 * class.
 */
package im.conversations.android.xmpp.model.commands;

import im.conversations.android.xmpp.model.Extension;

public abstract class Action extends Extension {

  /**
   * Subclasses pass their own class, whose Extensions entry gives the name.
   */
  protected Action(final Class<? extends Action> clazz) {
    super(clazz);
  }

  public static class Complete extends Action {

    public Complete() {
      super(Complete.class);
    }
  }

  public static class Next extends Action {

    public Next() {
      super(Next.class);
    }
  }

  public static class Prev extends Action {

    public Prev() {
      super(Prev.class);
    }
  }
}
