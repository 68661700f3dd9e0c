/*
 * Dagger Factory that supplies the VideoSettingsViewModel class name as a String key;
 * checkNotNullFromProvides throws if that name is null.
 */
package com.elrero.oneui.presentation.feature.account.video;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class VideoSettingsViewModelKeyProvider implements Factory<String> {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(VideoSettingsViewModelName.getViewModelName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
