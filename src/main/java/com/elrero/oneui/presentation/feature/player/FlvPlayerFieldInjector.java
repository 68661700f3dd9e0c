/*
 * Static setter that stores the given AppNavigator in a FlvPlayerFragment's listener field.
 */
package com.elrero.oneui.presentation.feature.player;

import navigation.AppNavigator;

public final class FlvPlayerFieldInjector {
    public static void injectFlvPlayerDependency(FlvPlayerFragment instance,AppNavigator obj) {
        instance.listener = obj;
    }
}
