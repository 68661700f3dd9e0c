/*
 * Returns the folder detail view-model's fully qualified class name as a key, which must match
 * that class's real name.
 */
package com.elrero.oneui.presentation.feature.video.folder;

public final class VideoFolderDetailViewModelKeys {
  public static String viewModelClassName() {
    return "com.elrero.oneui.presentation.feature.video.folder.VideoFolderDetailViewModel";
  }
}
