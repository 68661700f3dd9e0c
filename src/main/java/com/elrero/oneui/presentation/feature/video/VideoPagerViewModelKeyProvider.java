package com.elrero.oneui.presentation.feature.video;

import yd.b_2;

public final class VideoPagerViewModelKeyProvider implements le.a_2 {
  /**
   * Derived from viewModelClassName(), so it changes whenever that string does.
   */
  public static String viewModelKey() {
    return b_2.d(VideoPagerViewModelKeys.viewModelClassName());
  }
}
