package com.elrero.oneui.presentation.feature.media.addplaylist;

import le.a_2;

import yd.b_2;

public final class AddToPlaylistViewModelKeyProvider implements a_2 {
  public static String getViewModelKey() {
    // The key's input is the ViewModelName literal; editing that string changes it.
    return b_2.d(AddToPlaylistViewModelName.getViewModelName());
  }
}
