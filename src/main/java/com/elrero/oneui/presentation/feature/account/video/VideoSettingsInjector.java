package com.elrero.oneui.presentation.feature.account.video;

/**
 * injectOnce casts the object from generatedComponent() to this type, so it must implement it.
 */
public interface VideoSettingsInjector {
  void inject(VideoSettingsFragment fragment);
}
