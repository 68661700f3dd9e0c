/*
 * Provides the MusicPagerViewModel class name as a String key, both statically and through
 * Factory.get. The static path passes the name through Dagger's null check for provided values.
 */
package com.elrero.oneui.presentation.feature.music;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MusicPagerViewModelKeyProvider implements Factory<String> {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(MusicPagerViewModelClassName.getClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
