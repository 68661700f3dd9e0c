package com.elrero.oneui.presentation.feature.video;

/**
 * injectIfNecessary casts the component from generatedComponent() to this type, so that component must implement
 * it.
 */
public interface VideoPagerInjector {
  void inject(VideoPagerFragment videoPagerFragment);
}
