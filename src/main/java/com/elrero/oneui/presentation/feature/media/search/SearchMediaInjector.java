package com.elrero.oneui.presentation.feature.media.search;

/**
 * injectOnce casts the object from generatedComponent() to this type, so it must implement it.
 */
public interface SearchMediaInjector {
  void inject(SearchMediaFragment fragment);
}
