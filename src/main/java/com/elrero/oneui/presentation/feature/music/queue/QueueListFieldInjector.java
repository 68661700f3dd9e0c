/*
 * Static setters that write a navigator, an ExoPlayerManager and a Glide RequestManager into a
 * QueueListFragment's fields. Each one copies its argument straight into one field, so values and
 * order are up to the caller.
 */
package com.elrero.oneui.presentation.feature.music.queue;

import com.bumptech.glide.RequestManager;
import com.elrero.oneui.presentation.feature.player.ExoPlayerManager;

import navigation.AppNavigator;

public final class QueueListFieldInjector {
    public static void injectSharedDependency(QueueListFragment instance,AppNavigator obj) {
        instance.listener = obj;
    }
    public static void injectExoPlayerManager(QueueListFragment instance,ExoPlayerManager obj) {
        instance.exoPlayerManager = obj;
    }
    public static void injectGlideManager(QueueListFragment instance,RequestManager obj) {
        instance.glideManager = obj;
    }
}
