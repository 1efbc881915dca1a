/*
 * Plain Extension subtype whose only constructor hands PreApproval.class to the parent.
 */
package im.conversations.android.xmpp.model.roster;

import im.conversations.android.xmpp.model.Extension;

public class PreApproval extends Extension {

  public PreApproval() {
    super(PreApproval.class);
  }
}
