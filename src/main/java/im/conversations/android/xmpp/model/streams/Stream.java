/*
 * Member-less model element, built by passing Stream.class to Extension.
 */
package im.conversations.android.xmpp.model.streams;

import im.conversations.android.xmpp.model.Extension;

public class Stream extends Extension {

  public Stream() {
    super(Stream.class);
  }
}
