package com.elrero.oneui.presentation.feature.account.donate;

/**
 * Injects the dependencies of a {@link DonateFragment}.
 */
public interface DonateFragmentInjector {

    /**
     * generatedComponent() must return an object implementing this, or the cast fails.
     */
    void injectDonate(DonateFragment fragment);

}
