package com.elrero.oneui.presentation.feature.media.addplaylist;

import com.bumptech.glide.RequestManager;

import navigation.AppNavigator;

public final class AddToPlaylistFieldInjector {
  public static void injectRequestManager(AddToPlaylistFragment target,
      RequestManager viewModelFactory) {
    target.glideManager = viewModelFactory;
  }

  public static void injectDependency(AddToPlaylistFragment target,
      AppNavigator viewModelFactory) {
    target.listener = viewModelFactory;
  }

}
