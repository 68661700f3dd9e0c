package com.elrero.oneui.presentation.feature.video.folder.secure;

/**
 * injectIfNecessary casts the component from generatedComponent() to this type, so that component must implement
 * it.
 */
public interface SecureFolderInjector {
  void inject(SecureFolderFragment secureFolderFragment);
}
