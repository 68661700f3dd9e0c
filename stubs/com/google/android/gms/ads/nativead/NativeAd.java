// Stands in for Google Mobile Ads' NativeAd (play-services-ads, not served here): a placeholder ad
// with a headline and nothing else.
package com.google.android.gms.ads.nativead;

public final class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    private final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }
}
