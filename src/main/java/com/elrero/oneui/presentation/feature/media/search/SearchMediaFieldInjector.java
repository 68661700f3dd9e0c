/*
 * Static setters that put a Glide RequestManager and an AppNavigator into a SearchMediaFragment's
 * fields, replacing earlier values.
 */
package com.elrero.oneui.presentation.feature.media.search;

import com.bumptech.glide.RequestManager;

import navigation.AppNavigator;

public final class SearchMediaFieldInjector {
  public static void injectRequestManager(SearchMediaFragment target,
      RequestManager glideManager) {
    target.glideManager = glideManager;
  }

  public static void injectDependency(SearchMediaFragment target,
      AppNavigator listener) {
    target.listener = listener;
  }

}
