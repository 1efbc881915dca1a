/*
 * Lists video playback states, each bound to a fixed integer code read through getCode; the codes
 * skip 1 and 2.
 */
package com.elrinix.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RTNGiphyVideoPlaybackState {
  Unknown(0),
  ReadyToPlay(3),
  Playing(4),
  Paused(5);

  private final int code;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  private RTNGiphyVideoPlaybackState(int code) {
    this.code = code;
  }

  public final int getCode() {
    return this.code;
  }
}
