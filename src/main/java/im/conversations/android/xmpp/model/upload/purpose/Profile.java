/*
 * Empty model element, built by passing its own class to Extension.
 */
package im.conversations.android.xmpp.model.upload.purpose;

import im.conversations.android.xmpp.model.Extension;

public class Profile extends Extension {

  public Profile() {
    super(Profile.class);
  }
}
