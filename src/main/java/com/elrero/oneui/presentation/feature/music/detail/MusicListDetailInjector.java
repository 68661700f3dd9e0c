/*
 * Contract the generated component implements so the base class can inject a
 * MusicListDetailFragment.
 */
package com.elrero.oneui.presentation.feature.music.detail;

public interface MusicListDetailInjector {
    void injectMusicListDetail(MusicListDetailFragment fragment);
}
