/*
 * Static setters that write a Glide RequestManager and an AppNavigator into an
 * AddToPlaylistFragment's fields; each call replaces the earlier value without a null check.
 */
package com.elrero.oneui.presentation.feature.media.addplaylist;

import com.bumptech.glide.RequestManager;

import navigation.AppNavigator;

public final class AddToPlaylistFieldInjector {
  public static void injectRequestManager(AddToPlaylistFragment target,
      RequestManager glideManager) {
    target.glideManager = glideManager;
  }

  public static void injectDependency(AddToPlaylistFragment target,
      AppNavigator listener) {
    target.listener = listener;
  }

}
