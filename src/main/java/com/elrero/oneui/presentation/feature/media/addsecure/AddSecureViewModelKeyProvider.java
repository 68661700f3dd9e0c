/*
 * Dagger Factory whose get() returns the AddSecureViewModel class name as a String key, throwing
 * if it is null.
 */
package com.elrero.oneui.presentation.feature.media.addsecure;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class AddSecureViewModelKeyProvider implements Factory<String> {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(AddSecureViewModelName.getViewModelName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
