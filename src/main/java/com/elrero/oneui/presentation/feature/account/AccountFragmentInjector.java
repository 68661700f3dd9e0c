package com.elrero.oneui.presentation.feature.account;

/**
 * Injects the dependencies of an {@link AccountFragment}.
 */
public interface AccountFragmentInjector {

    /**
     * The object from generatedComponent() must implement this, or the cast fails.
     */
    void injectAccount(AccountFragment fragment);

}
