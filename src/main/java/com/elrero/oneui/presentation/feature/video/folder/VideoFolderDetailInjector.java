package com.elrero.oneui.presentation.feature.video.folder;

/**
 * injectIfNecessary casts the component from generatedComponent() to this type, so that component must implement
 * it.
 */
public interface VideoFolderDetailInjector {
  void inject(VideoFolderDetailFragment videoFolderDetailFragment);
}
