/*
 * Declares an AppCompatImageView subclass whose only member is a protected no-argument
 * constructor.
 */
package eu.pelnemex.conversations.ui.adapter;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * RLottieImageView - View for Lottie animations
 */
public class RLottieImageView extends AppCompatImageView {

    protected RLottieImageView() {
        super(null);
    }
}
