/*
 * Provides the secure folder view-model key both as a static call and through Factory.get(). Both
 * paths return the same null-checked constant from SecureFolderViewModelKeys.
 */
package com.elrero.oneui.presentation.feature.video.folder.secure;

import dagger.internal.Preconditions;

public final class SecureFolderViewModelKeyProvider implements dagger.internal.Factory<String> {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(SecureFolderViewModelKeys.viewModelClassName());
  }

  @Override
  public String get() {
    return viewModelKey();
  }
}
