package com.elrero.oneui.presentation.feature.account;

import navigation.AppNavigator;

/**
 * Sets the injected fields of an {@link AccountFragment}.
 */
public final class AccountFragmentMembersInjector {

    public static void injectMembers(AccountFragment instance, AppNavigator listener) {
        // Overwrites any earlier value; listener is stored without a null check.
        instance.listener = listener;
    }

}
