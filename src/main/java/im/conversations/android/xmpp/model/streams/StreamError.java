/*
 * Empty model element; its only code gives Extension its own class.
 */
package im.conversations.android.xmpp.model.streams;

import im.conversations.android.xmpp.model.Extension;

public class StreamError extends Extension {

  public StreamError() {
    super(StreamError.class);
  }
}
