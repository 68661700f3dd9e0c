/*
 * Provides the MusicListDetailViewModel class name as a String key, both statically and through
 * Factory.get. The static path runs the name through Dagger's null check for provided values.
 */
package com.elrero.oneui.presentation.feature.music.detail;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MusicListDetailViewModelKeyProvider implements Factory<String> {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(MusicListDetailViewModelClassName.getClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
