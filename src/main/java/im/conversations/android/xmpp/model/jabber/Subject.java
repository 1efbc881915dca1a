/*
 * Public no-arg constructor allows reflective creation by ExtensionFactory.
 */
package im.conversations.android.xmpp.model.jabber;

import im.conversations.android.xmpp.model.Extension;

public class Subject extends Extension {

  public Subject() {
    super(Subject.class);
  }
}
