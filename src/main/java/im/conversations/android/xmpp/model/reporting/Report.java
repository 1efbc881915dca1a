/*
 * Plain Extension subclass; constructing it passes Report.class to the Extension constructor.
 */
package im.conversations.android.xmpp.model.reporting;

import im.conversations.android.xmpp.model.Extension;

public class Report extends Extension {

  public Report() {
    super(Report.class);
  }
}
