// Stands in for Google Mobile Ads' AdRequest (play-services-ads, not served here): a request with
// no targeting.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
