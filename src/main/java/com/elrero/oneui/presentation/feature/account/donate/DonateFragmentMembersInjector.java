/*
 * Assigns the supplied navigator directly to the DonateFragment's listener field, with no null
 * check.
 */
package com.elrero.oneui.presentation.feature.account.donate;

import navigation.AppNavigator;

public final class DonateFragmentMembersInjector {

    public static void injectMembers(DonateFragment instance, AppNavigator listener) {
        instance.listener = listener;
    }

}
