/*
 * Public no-arg constructor allows ExtensionFactory to instantiate it reflectively.
 */
package im.conversations.android.xmpp.model.disco.external;

import im.conversations.android.xmpp.model.Extension;

public class Service extends Extension {

  public Service() {
    super(Service.class);
  }
}
