/*
 * Dagger factory for the DonateViewModel class-name string; get delegates to getKey, which
 * null-checks the constant before returning it.
 */
package com.elrero.oneui.presentation.feature.account.donate;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class DonateViewModelKey implements Factory<String> {

    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(DonateViewModelClassName.getClassName());
    }

    @Override
    public String get() {
        return getKey();
    }
}
