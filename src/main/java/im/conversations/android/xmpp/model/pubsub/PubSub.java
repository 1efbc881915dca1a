/*
 * Concrete Extension type with two nested subclasses. The public constructor passes PubSub.class,
 * while the protected one lets Item and ItemsWrapper give Extension their own class instead of
 * PubSub.class.
 */
package im.conversations.android.xmpp.model.pubsub;

import im.conversations.android.xmpp.model.Extension;

public class PubSub extends Extension {

  public PubSub() {
    super(PubSub.class);
  }

  /**
   * Bound restricts the argument to PubSub subclasses; without this, nested types could only pass
   * PubSub.class.
   */
  protected PubSub(final Class<? extends PubSub> clazz) {
    super(clazz);
  }

  public static class Item extends PubSub {

    public Item() {
      super(Item.class);
    }
  }

  public static class ItemsWrapper extends PubSub {

    public ItemsWrapper() {
      super(ItemsWrapper.class);
    }
  }
}
