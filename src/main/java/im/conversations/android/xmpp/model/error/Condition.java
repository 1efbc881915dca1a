/*
 * Abstract base for a family of element models, with one static nested subclass per condition,
 * each of which hands its own class to Extension so the name and namespace come from that class's
 * entry in Extensions. Condition itself cannot be instantiated, so reflective creation through
 * ExtensionFactory works only on the concrete nested classes.
 */
package im.conversations.android.xmpp.model.error;

import im.conversations.android.xmpp.model.Extension;

public abstract class Condition extends Extension {

  /**
   * Protected so only subclasses call it; the class each passes must be a key of Extensions' map,
   * because Extension reads the name and namespace from that entry.
   */
  protected Condition(final Class<? extends Condition> clazz) {
    super(clazz);
  }

  /**
   * The nested classes are public and static with public no-arg constructors, so ExtensionFactory
   * can create them by reflection without an enclosing Condition instance.
   */
  public static class BadRequest extends Condition {

    public BadRequest() {
      super(BadRequest.class);
    }
  }

  public static class Conflict extends Condition {

    public Conflict() {
      super(Conflict.class);
    }
  }

  public static class FeatureNotImplemented extends Condition {

    public FeatureNotImplemented() {
      super(FeatureNotImplemented.class);
    }
  }

  public static class Forbidden extends Condition {

    public Forbidden() {
      super(Forbidden.class);
    }
  }

  /**
   * Condition.Gone is a different class from the jingle Reason.Gone, so each is looked up under
   * its own class.
   */
  public static class Gone extends Condition {

    public Gone() {
      super(Gone.class);
    }
  }

  public static class InternalServerError extends Condition {

    public InternalServerError() {
      super(InternalServerError.class);
    }
  }

  public static class ItemNotFound extends Condition {

    public ItemNotFound() {
      super(ItemNotFound.class);
    }
  }

  public static class JidMalformed extends Condition {

    public JidMalformed() {
      super(JidMalformed.class);
    }
  }

  public static class NotAcceptable extends Condition {

    public NotAcceptable() {
      super(NotAcceptable.class);
    }
  }

  public static class NotAllowed extends Condition {

    public NotAllowed() {
      super(NotAllowed.class);
    }
  }

  public static class NotAuthorized extends Condition {

    public NotAuthorized() {
      super(NotAuthorized.class);
    }
  }

  public static class PaymentRequired extends Condition {

    public PaymentRequired() {
      super(PaymentRequired.class);
    }
  }

  public static class RecipientUnavailable extends Condition {

    public RecipientUnavailable() {
      super(RecipientUnavailable.class);
    }
  }

  public static class Redirect extends Condition {

    public Redirect() {
      super(Redirect.class);
    }
  }

  public static class RegistrationRequired extends Condition {

    public RegistrationRequired() {
      super(RegistrationRequired.class);
    }
  }

  public static class RemoteServerNotFound extends Condition {

    public RemoteServerNotFound() {
      super(RemoteServerNotFound.class);
    }
  }

  public static class RemoteServerTimeout extends Condition {

    public RemoteServerTimeout() {
      super(RemoteServerTimeout.class);
    }
  }

  public static class ResourceConstraint extends Condition {

    public ResourceConstraint() {
      super(ResourceConstraint.class);
    }
  }

  public static class ServiceUnavailable extends Condition {

    public ServiceUnavailable() {
      super(ServiceUnavailable.class);
    }
  }

  public static class SubscriptionRequired extends Condition {

    public SubscriptionRequired() {
      super(SubscriptionRequired.class);
    }
  }

  public static class UndefinedCondition extends Condition {

    public UndefinedCondition() {
      super(UndefinedCondition.class);
    }
  }

  /**
   * Like the other nested classes, it has no fields or methods of its own, and only its mapped
   * name and namespace set it apart.
   */
  public static class UnexpectedRequest extends Condition {

    public UnexpectedRequest() {
      super(UnexpectedRequest.class);
    }
  }
}
