package com.elrero.oneui.presentation.feature.account.video;

import navigation.AppNavigator;

public final class VideoSettingsFieldInjector {
  public static void injectDependency(VideoSettingsFragment target,
      AppNavigator navigator) {
    // Stores the AppNavigator argument, replacing any earlier value of target.navigator.
    target.navigator = navigator;
  }

}
