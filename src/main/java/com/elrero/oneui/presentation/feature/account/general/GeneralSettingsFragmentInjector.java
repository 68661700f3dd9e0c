package com.elrero.oneui.presentation.feature.account.general;

/**
 * Injects the dependencies of a {@link GeneralSettingsFragment}.
 */
public interface GeneralSettingsFragmentInjector {

    /**
     * The cast in injectIfNecessary needs the generated component to implement this interface.
     */
    void injectGeneralSettings(GeneralSettingsFragment fragment);

}
