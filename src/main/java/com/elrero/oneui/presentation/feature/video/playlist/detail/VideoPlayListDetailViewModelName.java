/*
 * Supplies the fully qualified class name of VideoPlayListDetailViewModel as a plain string
 * constant.
 */
package com.elrero.oneui.presentation.feature.video.playlist.detail;

public final class VideoPlayListDetailViewModelName {

    public static String getViewModelClassName() {
        return "com.elrero.oneui.presentation.feature.video.playlist.detail.VideoPlayListDetailViewModel";
    }
}
