/*
 * Abstract Extension base for error conditions, holding one nested subclass, PreconditionNotMet,
 * which passes its own class through the protected constructor.
 */
package im.conversations.android.xmpp.model.pubsub.error;

import im.conversations.android.xmpp.model.Extension;

public abstract class PubSubError extends Extension {

  /**
   * Bound and protected access mean only PubSubError subclasses can supply a class.
   */
  protected PubSubError(final Class<? extends PubSubError> clazz) {
    super(clazz);
  }

  public static class PreconditionNotMet extends PubSubError {

    public PreconditionNotMet() {
      super(PreconditionNotMet.class);
    }
  }
}
