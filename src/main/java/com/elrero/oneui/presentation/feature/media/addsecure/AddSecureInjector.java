package com.elrero.oneui.presentation.feature.media.addsecure;

/**
 * injectOnce casts the object from generatedComponent() to this type, so it must implement it.
 */
public interface AddSecureInjector {
  void inject(AddSecureFragment fragment);
}
