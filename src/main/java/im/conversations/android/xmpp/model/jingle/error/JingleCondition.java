/*
 * Groups four condition types under one abstract Extension base, JingleCondition. Each nested
 * static class has a public no-argument constructor that passes its own class object through the
 * protected base constructor to Extension. The base itself cannot be created directly.
 */
package im.conversations.android.xmpp.model.jingle.error;

import im.conversations.android.xmpp.model.Extension;

public abstract class JingleCondition extends Extension {

  /**
   * Wildcard bound lets only JingleCondition subclasses be passed, and protected access keeps
   * callers outside the hierarchy from using it.
   */
  protected JingleCondition(final Class<? extends JingleCondition> clazz) {
    super(clazz);
  }

  public static class OutOfOrder extends JingleCondition {

    public OutOfOrder() {
      super(OutOfOrder.class);
    }
  }

  public static class TieBreak extends JingleCondition {

    public TieBreak() {
      super(TieBreak.class);
    }
  }

  public static class UnknownSession extends JingleCondition {

    public UnknownSession() {
      super(UnknownSession.class);
    }
  }

  public static class UnsupportedInfo extends JingleCondition {

    public UnsupportedInfo() {
      super(UnsupportedInfo.class);
    }
  }
}
