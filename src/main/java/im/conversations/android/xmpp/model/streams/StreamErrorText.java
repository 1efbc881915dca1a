/*
 * Empty model element; the constructor passes StreamErrorText.class to Extension.
 */
package im.conversations.android.xmpp.model.streams;

import im.conversations.android.xmpp.model.Extension;

public class StreamErrorText extends Extension {

  public StreamErrorText() {
    super(StreamErrorText.class);
  }
}
