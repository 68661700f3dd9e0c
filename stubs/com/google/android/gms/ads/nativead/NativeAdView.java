// Stands in for Google Mobile Ads' NativeAdView (play-services-ads, not served here): the frame a
// native ad is shown in; setting the ad fills in the views registered for its parts.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class NativeAdView extends FrameLayout {

    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        show(headlineView, ad.getHeadline());
        show(bodyView, ad.getBody());
        show(callToActionView, ad.getCallToAction());
    }

    private static void show(View view, String text) {
        if (view == null) return;
        if (view instanceof TextView) ((TextView) view).setText(text);
        view.setVisibility(text == null ? GONE : VISIBLE);
    }
}
