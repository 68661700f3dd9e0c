/*
 * Exposes the folder detail view-model key both statically and through Factory.get(). Either path
 * returns the constant after a null check.
 */
package com.elrero.oneui.presentation.feature.video.folder;

public final class VideoFolderDetailViewModelKeyProvider implements dagger.internal.Factory<String> {
  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(VideoFolderDetailViewModelKeys.viewModelClassName());
  }

  @Override
  public String get() {
    return viewModelKey();
  }
}
