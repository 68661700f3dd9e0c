/*
 * Dagger Factory that returns the view model's class-name key. Every get returns the same constant
 * string, and checkNotNullFromProvides throws rather than return a null name.
 */
package com.elrero.oneui.presentation.feature.video.playlist.detail;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class VideoPlayListDetailViewModelProvider implements Factory<String> {

    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(
                VideoPlayListDetailViewModelName.getViewModelClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
