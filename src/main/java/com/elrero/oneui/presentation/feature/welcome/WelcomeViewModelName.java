package com.elrero.oneui.presentation.feature.welcome;

public final class WelcomeViewModelName {
    /**
     * WelcomeViewModelProvider derives the view-model key from this name.
     */
    public static String getViewModelClassName() {
        return "com.elrero.oneui.presentation.feature.welcome.WelcomeViewModel";
    }
}
