/*
 * Dagger Factory that returns the SearchMediaViewModel class name as a String key, throwing if it
 * is null.
 */
package com.elrero.oneui.presentation.feature.media.search;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class SearchMediaViewModelKeyProvider implements Factory<String> {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(SearchMediaViewModelName.getViewModelName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
