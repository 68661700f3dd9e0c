// Stands in for Google Mobile Ads' MobileAds (play-services-ads, not served here): the SDK needs
// no set-up, as the stand-in ads are made on this device without any network.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    static boolean isInitialized() {
        return initialized;
    }
}
