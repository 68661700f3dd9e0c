package com.elrero.oneui.presentation.feature.video.folder;

import com.bumptech.glide.h_2;

import com.elrero.oneui.presentation.feature.player.ExoPlayerManager;

import tc.AppNavigator;

/**
 * Writes fields of VideoFolderDetailFragment directly, so they must stay visible in this package.
 */
public final class VideoFolderDetailMembersInjector {
  public static void injectPlayerDependency(VideoFolderDetailFragment instance,
      ExoPlayerManager primaryDependency) {
    instance.exoPlayerManager = primaryDependency;
  }

  public static void injectGlideRequestManager(VideoFolderDetailFragment instance,
      h_2 glideRequestManager) {
    instance.glideManager = glideRequestManager;
  }

  /**
   * The navigator goes into the field named listener.
   */
  public static void injectPrimaryDependency(VideoFolderDetailFragment instance,
      AppNavigator primaryDependency) {
    instance.listener = primaryDependency;
  }
}
