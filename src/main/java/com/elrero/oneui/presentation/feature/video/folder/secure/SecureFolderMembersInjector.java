/*
 * Static setters that assign each injected dependency directly to a field of SecureFolderFragment:
 * the ExoPlayerManager, the Glide RequestManager and the AppNavigator listener. Each overwrites
 * its field without a null check, so those fields must be visible to this package.
 */
package com.elrero.oneui.presentation.feature.video.folder.secure;

import com.bumptech.glide.RequestManager;

import com.elrero.oneui.presentation.feature.player.ExoPlayerManager;

import navigation.AppNavigator;

public final class SecureFolderMembersInjector {
  public static void injectPlayerDependency(SecureFolderFragment instance,
      ExoPlayerManager primaryDependency) {
    instance.exoPlayerManager = primaryDependency;
  }

  public static void injectGlideRequestManager(SecureFolderFragment instance,
      RequestManager glideRequestManager) {
    instance.glideManager = glideRequestManager;
  }

  public static void injectPrimaryDependency(SecureFolderFragment instance,
      AppNavigator primaryDependency) {
    instance.listener = primaryDependency;
  }
}
