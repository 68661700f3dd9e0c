package com.elrero.oneui.presentation.feature.media.addplaylist;

/**
 * injectOnce casts the object from generatedComponent() to this type, so it must implement it.
 */
public interface AddToPlaylistInjector {
  void inject(AddToPlaylistFragment fragment);
}
