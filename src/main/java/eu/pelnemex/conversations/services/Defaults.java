package eu.pelnemex.conversations.services;

import android.graphics.Bitmap;

/**
 * Shared default values.
 */
public final class Defaults {

    /**
     * Private so this constants-only holder class can never be instantiated.
     */
    private Defaults() {

    }

    /**
     * Avatar size in pixels.
     */
    public static final int AVATAR_SIZE = 192;

    /**
     * Bitmap format used for avatars.
     */
    public static final Bitmap.CompressFormat AVATAR_FORMAT = Bitmap.CompressFormat.WEBP;
}
