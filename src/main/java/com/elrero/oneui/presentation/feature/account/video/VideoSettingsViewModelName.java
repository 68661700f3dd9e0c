/*
 * Holds the fully qualified VideoSettingsViewModel class name as a constant for the key provider.
 */
package com.elrero.oneui.presentation.feature.account.video;

public final class VideoSettingsViewModelName {
  public static String getViewModelName() {
    return "com.elrero.oneui.presentation.feature.account.video.VideoSettingsViewModel";
  }
}
