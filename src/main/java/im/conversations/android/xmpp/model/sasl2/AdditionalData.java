package im.conversations.android.xmpp.model.sasl2;

import im.conversations.android.xmpp.model.Extension;

/**
 * Memberless Extension subtype; its single constructor hands AdditionalData.class to the parent.
 */
public class AdditionalData extends Extension {

  public AdditionalData() {
    super(AdditionalData.class);
  }
}
