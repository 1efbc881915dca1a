/*
 * Abstract base for a set of element models: each static nested subclass passes its own class to
 * Extension, which takes the element's name and namespace from that class's entry in Extensions.
 * Because Reason is abstract, reflective creation through ExtensionFactory succeeds only for the
 * concrete nested classes.
 */
package im.conversations.android.xmpp.model.jingle;

import im.conversations.android.xmpp.model.Extension;

public abstract class Reason extends Extension {

  /**
   * Only subclasses call this, and the class passed must be a key of Extensions' map for the
   * lookup to yield a name; this top-level Reason is not Jingle's nested Reason.
   */
  protected Reason(final Class<? extends Reason> clazz) {
    super(clazz);
  }

  /**
   * Public, static nested classes with public no-arg constructors let ExtensionFactory create them
   * without an outer instance.
   */
  public static class AlternativeSession extends Reason {

    public AlternativeSession() {
      super(AlternativeSession.class);
    }
  }

  public static class Busy extends Reason {

    public Busy() {
      super(Busy.class);
    }
  }

  public static class Cancel extends Reason {

    public Cancel() {
      super(Cancel.class);
    }
  }

  public static class ConnectivityError extends Reason {

    public ConnectivityError() {
      super(ConnectivityError.class);
    }
  }

  public static class Decline extends Reason {

    public Decline() {
      super(Decline.class);
    }
  }

  public static class Expired extends Reason {

    public Expired() {
      super(Expired.class);
    }
  }

  public static class FailedApplication extends Reason {

    public FailedApplication() {
      super(FailedApplication.class);
    }
  }

  public static class FailedTransport extends Reason {

    public FailedTransport() {
      super(FailedTransport.class);
    }
  }

  public static class GeneralError extends Reason {

    public GeneralError() {
      super(GeneralError.class);
    }
  }

  /**
   * Separate class from the error Condition.Gone, so the lookup distinguishes them by class.
   */
  public static class Gone extends Reason {

    public Gone() {
      super(Gone.class);
    }
  }

  public static class IncompatibleParameters extends Reason {

    public IncompatibleParameters() {
      super(IncompatibleParameters.class);
    }
  }

  public static class MediaError extends Reason {

    public MediaError() {
      super(MediaError.class);
    }
  }

  public static class SecurityError extends Reason {

    public SecurityError() {
      super(SecurityError.class);
    }
  }

  /**
   * Like its siblings, it carries nothing beyond its mapped name and namespace.
   */
  public static class Success extends Reason {

    public Success() {
      super(Success.class);
    }
  }

  public static class Timeout extends Reason {

    public Timeout() {
      super(Timeout.class);
    }
  }

  public static class UnsupportedApplications extends Reason {

    public UnsupportedApplications() {
      super(UnsupportedApplications.class);
    }
  }

  public static class UnsupportedTransports extends Reason {

    public UnsupportedTransports() {
      super(UnsupportedTransports.class);
    }
  }
}
