/*
 * Groups stream error conditions as nested subclasses of one abstract base, each with a
 * no-argument constructor that passes its own class to the base. The base constructor is protected
 * and accepts only classes extending StreamErrorCondition, so every concrete condition must be one
 * of these subclasses or another subclass of the base. None adds fields or methods; a condition is
 * known only by its type, so callers tell conditions apart with instanceof or the runtime class
 * rather than by a stored value.
 */
package im.conversations.android.xmpp.model.streams;

import im.conversations.android.xmpp.model.Extension;

/**
 * Abstract, so only the nested subclasses are created; a parameter typed as StreamErrorCondition
 * accepts any of the 25 conditions here.
 */
public abstract class StreamErrorCondition extends Extension {

  /**
   * The bounded class parameter keeps an unrelated Extension class from being passed in by a
   * subclass; each nested constructor below passes its own class literal, for example BadFormat
   * passes BadFormat.class.
   */
  protected StreamErrorCondition(final Class<? extends StreamErrorCondition> clazz) {
    super(clazz);
  }

  /**
   * Static nested, so it is created with new StreamErrorCondition.BadFormat() and needs no
   * enclosing instance; the same holds for every condition below.
   */
  public static class BadFormat extends StreamErrorCondition {

    public BadFormat() {
      super(BadFormat.class);
    }
  }

  public static class BadNamespacePrefix extends StreamErrorCondition {

    public BadNamespacePrefix() {
      super(BadNamespacePrefix.class);
    }
  }

  public static class Conflict extends StreamErrorCondition {

    public Conflict() {
      super(Conflict.class);
    }
  }

  public static class ConnectionTimeout extends StreamErrorCondition {

    public ConnectionTimeout() {
      super(ConnectionTimeout.class);
    }
  }

  public static class HostGone extends StreamErrorCondition {

    public HostGone() {
      super(HostGone.class);
    }
  }

  public static class HostUnknown extends StreamErrorCondition {

    public HostUnknown() {
      super(HostUnknown.class);
    }
  }

  public static class ImproperAddressing extends StreamErrorCondition {

    public ImproperAddressing() {
      super(ImproperAddressing.class);
    }
  }

  public static class InternalServerError extends StreamErrorCondition {

    public InternalServerError() {
      super(InternalServerError.class);
    }
  }

  public static class InvalidFrom extends StreamErrorCondition {

    public InvalidFrom() {
      super(InvalidFrom.class);
    }
  }

  public static class InvalidNamespace extends StreamErrorCondition {

    public InvalidNamespace() {
      super(InvalidNamespace.class);
    }
  }

  public static class InvalidXml extends StreamErrorCondition {

    public InvalidXml() {
      super(InvalidXml.class);
    }
  }

  public static class NotAuthorized extends StreamErrorCondition {

    public NotAuthorized() {
      super(NotAuthorized.class);
    }
  }

  public static class NotWellFormed extends StreamErrorCondition {

    public NotWellFormed() {
      super(NotWellFormed.class);
    }
  }

  public static class PolicyViolation extends StreamErrorCondition {

    public PolicyViolation() {
      super(PolicyViolation.class);
    }
  }

  public static class RemoteConnectionFailed extends StreamErrorCondition {

    public RemoteConnectionFailed() {
      super(RemoteConnectionFailed.class);
    }
  }

  public static class Reset extends StreamErrorCondition {

    public Reset() {
      super(Reset.class);
    }
  }

  public static class ResourceConstraint extends StreamErrorCondition {

    public ResourceConstraint() {
      super(ResourceConstraint.class);
    }
  }

  public static class RestrictedXml extends StreamErrorCondition {

    public RestrictedXml() {
      super(RestrictedXml.class);
    }
  }

  public static class SeeOtherHost extends StreamErrorCondition {

    public SeeOtherHost() {
      super(SeeOtherHost.class);
    }
  }

  public static class SystemShutdown extends StreamErrorCondition {

    public SystemShutdown() {
      super(SystemShutdown.class);
    }
  }

  /**
   * Also a plain subclass with no extra members, like every other condition here.
   */
  public static class UndefinedCondition extends StreamErrorCondition {

    public UndefinedCondition() {
      super(UndefinedCondition.class);
    }
  }

  public static class UnsupportedEncoding extends StreamErrorCondition {

    public UnsupportedEncoding() {
      super(UnsupportedEncoding.class);
    }
  }

  public static class UnsupportedFeature extends StreamErrorCondition {

    public UnsupportedFeature() {
      super(UnsupportedFeature.class);
    }
  }

  public static class UnsupportedStanzaType extends StreamErrorCondition {

    public UnsupportedStanzaType() {
      super(UnsupportedStanzaType.class);
    }
  }

  public static class UnsupportedVersion extends StreamErrorCondition {

    public UnsupportedVersion() {
      super(UnsupportedVersion.class);
    }
  }
}
