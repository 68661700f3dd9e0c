package com.elrero.oneui.presentation.feature.account.music;

import keys.KeyUtils;

import viewmodel.ViewModelKeySource;

public final class MusicSettingsViewModelKey implements ViewModelKeySource {

    /**
     * The key is rebuilt from the class name every call; nothing is cached.
     */
    public static String getKey() {
        return KeyUtils.toKey(MusicSettingsViewModelClassName.getClassName());
    }

}
