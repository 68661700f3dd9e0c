/*
 * Returns the view-model's fully qualified class name as a key, so it must change whenever that
 * class is renamed or moved.
 */
package com.elrero.oneui.presentation.feature.video;

public final class VideoPagerViewModelKeys {
  public static String viewModelClassName() {
    return "com.elrero.oneui.presentation.feature.video.VideoPagerViewModel";
  }
}
