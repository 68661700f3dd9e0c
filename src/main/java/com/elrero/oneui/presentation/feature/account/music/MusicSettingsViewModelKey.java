/*
 * Dagger factory for the MusicSettingsViewModel class-name string; get delegates to getKey, which
 * null-checks the constant before returning it.
 */
package com.elrero.oneui.presentation.feature.account.music;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MusicSettingsViewModelKey implements Factory<String> {

    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(MusicSettingsViewModelClassName.getClassName());
    }

    @Override
    public String get() {
        return getKey();
    }
}
