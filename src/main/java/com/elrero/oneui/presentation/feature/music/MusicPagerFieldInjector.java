/*
 * Static setter that stores the given AppNavigator in a MusicPagerFragment's listener field.
 */
package com.elrero.oneui.presentation.feature.music;

import navigation.AppNavigator;

public final class MusicPagerFieldInjector {
    public static void injectMusicPagerField(MusicPagerFragment instance,AppNavigator obj) {
        instance.listener = obj;
    }
}
