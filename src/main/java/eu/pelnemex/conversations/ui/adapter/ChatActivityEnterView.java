/*
 * Declares a FrameLayout subclass whose only member is a protected no-argument constructor.
 */
package eu.pelnemex.conversations.ui.adapter;

import android.widget.FrameLayout;

/**
 * ChatActivityEnterView - Message input area
 */
public class ChatActivityEnterView extends FrameLayout {

    protected ChatActivityEnterView() {
        super(null);
    }
}
