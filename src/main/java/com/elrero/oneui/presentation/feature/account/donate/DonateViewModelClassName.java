/*
 * Returns the fully qualified DonateViewModel class name as a fixed string literal.
 */
package com.elrero.oneui.presentation.feature.account.donate;

public final class DonateViewModelClassName {

    public static String getClassName() {
        return "com.elrero.oneui.presentation.feature.account.donate.DonateViewModel";
    }

}
