package com.elrero.oneui.presentation.feature.media.addsecure;

import com.bumptech.glide.h_2;

import navigation.AppNavigator;

public final class AddSecureFieldInjector {
  public static void injectRequestManager(AddSecureFragment target,
      h_2 viewModelFactory) {
    target.glideManager = viewModelFactory;
  }

  public static void injectDependency(AddSecureFragment target,
      AppNavigator viewModelFactory) {
    target.listener = viewModelFactory;
  }

}
