package com.elrero.oneui.presentation.feature.music;

import yd.b_2;

import le.a_2;

public final class MusicPagerViewModelKeyProvider implements a_2 {
    /**
     * The key depends only on the class-name string, so changing that string changes the key.
     */
    public static String getViewModelKey() {
        return b_2.d(MusicPagerViewModelClassName.getClassName());
    }
}
