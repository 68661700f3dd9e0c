/*
 * Returns the fully qualified GeneralSettingsViewModel class name as a fixed string literal.
 */
package com.elrero.oneui.presentation.feature.account.general;

public final class GeneralSettingsViewModelClassName {

    public static String getClassName() {
        return "com.elrero.oneui.presentation.feature.account.general.GeneralSettingsViewModel";
    }

}
