/*
 * Dagger Factory returning WelcomeViewModelName's class name as a string key.
 * checkNotNullFromProvides throws rather than return a null name.
 */
package com.elrero.oneui.presentation.feature.welcome;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class WelcomeViewModelProvider implements Factory<String> {

    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(
                WelcomeViewModelName.getViewModelClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
