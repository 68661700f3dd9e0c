/*
 * Static setters that write each injected dependency straight into a field of
 * VideoFolderDetailFragment: the ExoPlayerManager, the Glide RequestManager and the AppNavigator
 * listener. Each overwrites its field without a null check, so those fields must be visible to
 * this package.
 */
package com.elrero.oneui.presentation.feature.video.folder;

import com.bumptech.glide.RequestManager;

import com.elrero.oneui.presentation.feature.player.ExoPlayerManager;

import navigation.AppNavigator;

public final class VideoFolderDetailMembersInjector {
  public static void injectPlayerDependency(VideoFolderDetailFragment instance,
      ExoPlayerManager primaryDependency) {
    instance.exoPlayerManager = primaryDependency;
  }

  public static void injectGlideRequestManager(VideoFolderDetailFragment instance,
      RequestManager glideRequestManager) {
    instance.glideManager = glideRequestManager;
  }

  public static void injectPrimaryDependency(VideoFolderDetailFragment instance,
      AppNavigator primaryDependency) {
    instance.listener = primaryDependency;
  }
}
