/*
 * Member-less model element; the constructor hands Permanent.class to Extension.
 */
package im.conversations.android.xmpp.model.upload.purpose;

import im.conversations.android.xmpp.model.Extension;

public class Permanent extends Extension {

  public Permanent() {
    super(Permanent.class);
  }
}
