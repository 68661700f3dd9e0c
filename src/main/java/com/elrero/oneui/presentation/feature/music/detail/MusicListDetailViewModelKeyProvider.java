package com.elrero.oneui.presentation.feature.music.detail;

import yd.b_2;

import le.a_2;

public final class MusicListDetailViewModelKeyProvider implements a_2 {
    /**
     * Changing the class-name string changes this key.
     */
    public static String getViewModelKey() {
        return b_2.d(MusicListDetailViewModelClassName.getClassName());
    }
}
