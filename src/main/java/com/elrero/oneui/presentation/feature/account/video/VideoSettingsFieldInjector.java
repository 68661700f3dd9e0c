package com.elrero.oneui.presentation.feature.account.video;

import navigation.AppNavigator;

public final class VideoSettingsFieldInjector {
  public static void injectDependency(VideoSettingsFragment target,
      AppNavigator viewModelFactory) {
    // Stores the AppNavigator argument, replacing any earlier value of target.viewModelFactory.
    target.viewModelFactory = viewModelFactory;
  }

}
