/*
 * Base class for video player adapters that passes the player view, autoplay flag and mute flag
 * straight to the Giphy abstract player.
 */
package com.elrinix.videoplayeradapter;

import com.giphy.sdk.ui.utils.GPHAbstractVideoPlayer;
import com.giphy.sdk.ui.views.GPHVideoPlayerView;

public abstract class AbstractVideoPlayerAdapter extends GPHAbstractVideoPlayer {
  public AbstractVideoPlayerAdapter(GPHVideoPlayerView videoView, boolean autoPlay, boolean muted) {
    super(videoView, autoPlay, muted);
  }
}
