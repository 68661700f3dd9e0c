package com.elrero.oneui.presentation.feature.welcome;

/**
 * WelcomeFragment's component is cast to this interface so injectIfNeeded can fill the fragment's
 * members.
 */
public interface WelcomeFragmentInjector {

    void inject(WelcomeFragment fragment);

}
