package com.elrero.oneui.presentation.feature.account.music;

/**
 * Injects the dependencies of a {@link MusicSettingsFragment}.
 */
public interface MusicSettingsFragmentInjector {

    /**
     * Whatever generatedComponent() returns must implement this, or the cast fails.
     */
    void injectMusicSettings(MusicSettingsFragment fragment);

}
