/*
 * Exposes a getter for a three-argument video player factory; it returns null.
 */
package com.elrinix.utils;

import kotlin.jvm.functions.Function3;

public abstract class VideoPlayerKt {
  public static final Function3 getVideoPlayerFactory() {
    return null;
  }
}
