package interstitial

import com.google.android.gms.ads.interstitial.InterstitialAd

/** A loaded interstitial ad, ready to show. */
class AdResult(val ad: InterstitialAd)
