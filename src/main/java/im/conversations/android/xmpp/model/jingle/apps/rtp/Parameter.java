/*
 * Extension subtype with one no-argument constructor passing its own class; shares its simple name
 * with the ssma Parameter.
 */
package im.conversations.android.xmpp.model.jingle.apps.rtp;

import im.conversations.android.xmpp.model.Extension;

public class Parameter extends Extension {

  public Parameter() {
    super(Parameter.class);
  }
}
