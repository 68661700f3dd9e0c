package com.elrero.oneui.presentation.feature.video.playlist.detail;

import checks.ProvidesChecks;

import data.fetch.Factory;

public final class VideoPlayListDetailViewModelProvider implements Factory {

    /**
     * The key is the view model class name, and a null result is rejected.
     */
    public static String getViewModelKey() {
        return ProvidesChecks.checkNotNullFromProvides(
                VideoPlayListDetailViewModelName.getViewModelClassName());
    }
}
