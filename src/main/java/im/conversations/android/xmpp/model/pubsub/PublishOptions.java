/*
 * Extension subtype with no members beyond a constructor supplying PublishOptions.class.
 */
package im.conversations.android.xmpp.model.pubsub;

import im.conversations.android.xmpp.model.Extension;

public class PublishOptions extends Extension {

  public PublishOptions() {
    super(PublishOptions.class);
  }
}
