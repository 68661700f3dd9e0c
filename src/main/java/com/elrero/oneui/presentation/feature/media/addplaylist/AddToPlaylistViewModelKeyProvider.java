/*
 * Dagger Factory that supplies the AddToPlaylistViewModel class name as a String key;
 * checkNotNullFromProvides throws if that name is null.
 */
package com.elrero.oneui.presentation.feature.media.addplaylist;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class AddToPlaylistViewModelKeyProvider implements Factory<String> {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(AddToPlaylistViewModelName.getViewModelName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
