/*
 * Declares the setters a React Native video view manager must implement for media id, autoplay and
 * mute, each accepting a possibly null view.
 */
package com.elrinix;

import android.view.View;

import com.facebook.react.uimanager.SimpleViewManager;

import org.jetbrains.annotations.Nullable;

public abstract class RTNGiphyVideoViewManagerSpec<T extends View> extends SimpleViewManager<T> {
    public abstract void setMediaId(@Nullable T view, @Nullable String mediaId);

    public abstract void setAutoPlay(@Nullable T view, boolean autoPlay);

    public abstract void setMuted(@Nullable T view, boolean muted);
}
