/*
 * A static setter puts the AppNavigator into WelcomeFragment's listener field, which must
 * therefore be reachable from this package.
 */
package com.elrero.oneui.presentation.feature.welcome;

import navigation.AppNavigator;

public final class WelcomeFragmentSetters {

    public static void injectRouter(WelcomeFragment instance, AppNavigator router) {
        instance.listener = router;
    }
}
