/*
 * Contract the generated component implements so the base class can inject a MusicPagerFragment.
 */
package com.elrero.oneui.presentation.feature.music;

public interface MusicPagerInjector {
    void injectMusicPager(MusicPagerFragment fragment);
}
