/*
 * Member-less model element; only passes Resume.class to the Extension constructor.
 */
package im.conversations.android.xmpp.model.sm;

import im.conversations.android.xmpp.model.Extension;

public class Resume extends Extension {

  public Resume() {
    super(Resume.class);
  }
}
