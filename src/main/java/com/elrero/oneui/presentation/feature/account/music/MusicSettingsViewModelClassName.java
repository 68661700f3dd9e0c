/*
 * Returns the fully qualified MusicSettingsViewModel class name as a fixed string literal.
 */
package com.elrero.oneui.presentation.feature.account.music;

public final class MusicSettingsViewModelClassName {

    public static String getClassName() {
        return "com.elrero.oneui.presentation.feature.account.music.MusicSettingsViewModel";
    }

}
