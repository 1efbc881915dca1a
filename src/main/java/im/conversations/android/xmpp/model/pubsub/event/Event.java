/*
 * Concrete Extension type with nested Item and ItemsWrapper subclasses. Its public constructor
 * passes Event.class; the protected one lets each nested type pass its own class instead.
 */
package im.conversations.android.xmpp.model.pubsub.event;

import im.conversations.android.xmpp.model.Extension;

public class Event extends Extension {

  public Event() {
    super(Event.class);
  }

  /**
   * Wildcard bound admits only Event subclasses, so the nested types reach Extension with their
   * own class.
   */
  protected Event(final Class<? extends Event> clazz) {
    super(clazz);
  }

  public static class Item extends Event {

    public Item() {
      super(Item.class);
    }
  }

  public static class ItemsWrapper extends Event {

    public ItemsWrapper() {
      super(ItemsWrapper.class);
    }
  }
}
