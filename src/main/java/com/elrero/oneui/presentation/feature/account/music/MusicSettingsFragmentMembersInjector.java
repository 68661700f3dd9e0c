package com.elrero.oneui.presentation.feature.account.music;

import navigation.AppNavigator;

public final class MusicSettingsFragmentMembersInjector {

    /**
     * Stores the navigator in the fragment's listener field, replacing any earlier value.
     */
    public static void injectMembers(MusicSettingsFragment instance, AppNavigator listener) {
        instance.listener = listener;
    }

}
