/*
 * Abstract Extension base gathering eleven nested static condition types, one per failure reason.
 * Each nested class has a public no-argument constructor that routes its own class object through
 * the protected base constructor to Extension, so the value Extension receives always identifies
 * the concrete subclass. The base cannot be instantiated on its own.
 */
package im.conversations.android.xmpp.model.sasl;

import im.conversations.android.xmpp.model.Extension;

public abstract class SaslError extends Extension {

  /**
   * The bound admits only SaslError subclasses, and protected access keeps code outside the
   * hierarchy from calling it; a new condition needs its own nested subclass passing its own class
   * here.
   */
  protected SaslError(final Class<? extends SaslError> clazz) {
    super(clazz);
  }

  /**
   * Each subclass from here down repeats one shape: no fields, and a constructor that passes its
   * own class up, never SaslError.class.
   */
  public static class Aborted extends SaslError {

    public Aborted() {
      super(Aborted.class);
    }
  }

  public static class AccountDisabled extends SaslError {

    public AccountDisabled() {
      super(AccountDisabled.class);
    }
  }

  public static class CredentialsExpired extends SaslError {

    public CredentialsExpired() {
      super(CredentialsExpired.class);
    }
  }

  public static class EncryptionRequired extends SaslError {

    public EncryptionRequired() {
      super(EncryptionRequired.class);
    }
  }

  public static class IncorrectEncoding extends SaslError {

    public IncorrectEncoding() {
      super(IncorrectEncoding.class);
    }
  }

  public static class InvalidAuthzid extends SaslError {

    public InvalidAuthzid() {
      super(InvalidAuthzid.class);
    }
  }

  public static class InvalidMechanism extends SaslError {

    public InvalidMechanism() {
      super(InvalidMechanism.class);
    }
  }

  public static class MalformedRequest extends SaslError {

    public MalformedRequest() {
      super(MalformedRequest.class);
    }
  }

  public static class MechanismTooWeak extends SaslError {

    public MechanismTooWeak() {
      super(MechanismTooWeak.class);
    }
  }

  public static class NotAuthorized extends SaslError {

    public NotAuthorized() {
      super(NotAuthorized.class);
    }
  }

  public static class TemporaryAuthFailure extends SaslError {

    public TemporaryAuthFailure() {
      super(TemporaryAuthFailure.class);
    }
  }
}
