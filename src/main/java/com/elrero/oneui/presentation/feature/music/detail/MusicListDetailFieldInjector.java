/*
 * Static setters that write a navigator, an ExoPlayerManager and a Glide RequestManager into a
 * MusicListDetailFragment's fields. Each one assigns its argument directly to one field, so the
 * caller picks the values and the order.
 */
package com.elrero.oneui.presentation.feature.music.detail;

import com.bumptech.glide.RequestManager;
import com.elrero.oneui.presentation.feature.player.ExoPlayerManager;

import navigation.AppNavigator;

public final class MusicListDetailFieldInjector {
    public static void injectSharedDependency(MusicListDetailFragment instance,AppNavigator obj) {
        instance.listener = obj;
    }
    public static void injectExoPlayerManager(MusicListDetailFragment instance,ExoPlayerManager obj) {
        instance.exoPlayerManager = obj;
    }
    public static void injectGlideManager(MusicListDetailFragment instance,RequestManager obj) {
        instance.glideManager = obj;
    }
}
