/*
 * Static setters that copy a Glide RequestManager and an AppNavigator into an AddSecureFragment's
 * fields, overwriting any earlier values.
 */
package com.elrero.oneui.presentation.feature.media.addsecure;

import com.bumptech.glide.RequestManager;

import navigation.AppNavigator;

public final class AddSecureFieldInjector {
  public static void injectRequestManager(AddSecureFragment target,
      RequestManager glideManager) {
    target.glideManager = glideManager;
  }

  public static void injectDependency(AddSecureFragment target,
      AppNavigator listener) {
    target.listener = listener;
  }

}
