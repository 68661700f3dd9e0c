/*
 * Static setters that write each dependency directly into a VideoPlayListDetailFragment field, so
 * those fields must be visible within this package.
 */
package com.elrero.oneui.presentation.feature.video.playlist.detail;

import com.elrero.oneui.presentation.feature.player.ExoPlayerManager;

import navigation.AppNavigator;

public final class VideoPlayListDetailFragmentSetters {

    public static void injectPlayer(VideoPlayListDetailFragment instance, ExoPlayerManager player) {
        // Parameter and field names differ: player goes to exoPlayerManager, imageLoader to
        // glideManager, and router to listener.
        instance.exoPlayerManager = player;
    }

    public static void injectImageLoader(VideoPlayListDetailFragment instance, com.bumptech.glide.RequestManager imageLoader) {
        instance.glideManager = imageLoader;
    }

    public static void injectRouter(VideoPlayListDetailFragment instance, AppNavigator router) {
        instance.listener = router;
    }
}
