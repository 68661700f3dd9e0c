/*
 * Supplies the view-model key string both statically and as a Factory. get() delegates to
 * viewModelKey(), which null-checks the constant.
 */
package com.elrero.oneui.presentation.feature.video;

import dagger.internal.Preconditions;

public final class VideoPagerViewModelKeyProvider implements dagger.internal.Factory<String> {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(VideoPagerViewModelKeys.viewModelClassName());
  }

  @Override
  public String get() {
    return viewModelKey();
  }
}
