// Stands in for Google Mobile Ads' LoadAdError (play-services-ads, not served here): why an ad did
// not load.
package com.google.android.gms.ads;

public final class LoadAdError {

    /** The request was invalid, for example it named no ad unit. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** The error for a request that names no ad unit or comes before MobileAds.initialize. */
    public static LoadAdError check(String adUnitId) {
        if (!MobileAds.isInitialized()) {
            return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "MobileAds.initialize was not called.");
        }
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "No ad unit id.");
        }
        return null;
    }

    /** The title of the placeholder ad a unit serves. */
    public static String placeholderTitle(String adUnitId) {
        return "Placeholder ad (" + adUnitId + ")";
    }
}
