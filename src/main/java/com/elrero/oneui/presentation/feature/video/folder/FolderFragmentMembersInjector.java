/*
 * Writes the injected AppNavigator directly into VideoFolderFragment's navigator field, so that
 * field cannot be private.
 */
package com.elrero.oneui.presentation.feature.video.folder;

import navigation.AppNavigator;

public final class FolderFragmentMembersInjector {
  public static void setPrimaryDependency(VideoFolderFragment instance,
      AppNavigator primaryDependency) {
    instance.navigator = primaryDependency;
  }
}
