/*
 * Holds one default Giphy theme, the light preset, set once and exposed by a getter.
 */
package com.elrinix;

import com.giphy.sdk.ui.themes.GPHTheme;

public abstract class RTNGiphyThemeKt {
  private static final GPHTheme DEFAULT_PRESET;

  public static final GPHTheme getDEFAULT_PRESET() {
    return DEFAULT_PRESET;
  }

  static {
    DEFAULT_PRESET = GPHTheme.Light;
  }
}
