package com.elrero.oneui.presentation.feature.account.donate;

import keys.KeyUtils;

import viewmodel.ViewModelKeySource;

public final class DonateViewModelKey implements ViewModelKeySource {

    /**
     * The key is rebuilt from the class name on every call; nothing is cached.
     */
    public static String getKey() {
        return KeyUtils.toKey(DonateViewModelClassName.getClassName());
    }

}
