package com.elrero.oneui.presentation.feature.welcome;

import checks.ProvidesChecks;

import data.fetch.Factory;

public final class WelcomeViewModelProvider implements Factory {

    /**
     * View model key is the class name; a null is rejected.
     */
    public static String getViewModelKey() {
        return ProvidesChecks.checkNotNullFromProvides(
                WelcomeViewModelName.getViewModelClassName());
    }
}
