package com.elrero.oneui.presentation.feature.video.folder;

public final class VideoFolderDetailViewModelKeyProvider implements le.a_2 {
  /**
   * Derived from viewModelClassName(), so it changes whenever that string does.
   */
  public static String viewModelKey() {
    return yd.b_2.d(VideoFolderDetailViewModelKeys.viewModelClassName());
  }
}
