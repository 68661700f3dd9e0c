/*
 * Dagger factory for the GeneralSettingsViewModel class-name string; get delegates to getKey,
 * which null-checks the constant before returning it.
 */
package com.elrero.oneui.presentation.feature.account.general;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class GeneralSettingsViewModelKey implements Factory<String> {

    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(GeneralSettingsViewModelClassName.getClassName());
    }

    @Override
    public String get() {
        return getKey();
    }
}
