package com.elrero.oneui.presentation.feature.account.general;

import keys.KeyUtils;

import viewmodel.ViewModelKeySource;

public final class GeneralSettingsViewModelKey implements ViewModelKeySource {

    /**
     * Computed from the class name on each call, with no cached value.
     */
    public static String getKey() {
        return KeyUtils.toKey(GeneralSettingsViewModelClassName.getClassName());
    }

}
