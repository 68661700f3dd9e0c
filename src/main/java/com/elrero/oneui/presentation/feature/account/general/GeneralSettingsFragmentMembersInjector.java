/*
 * Assigns the supplied navigator straight to the GeneralSettingsFragment's listener field, with no
 * null check.
 */
package com.elrero.oneui.presentation.feature.account.general;

import navigation.AppNavigator;

public final class GeneralSettingsFragmentMembersInjector {

    public static void injectMembers(GeneralSettingsFragment instance, AppNavigator listener) {
        instance.listener = listener;
    }

}
