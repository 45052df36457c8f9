// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here):
// InterstitialAdLoadCallback, told of an interstitial load's outcome. Own code written from the callers.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
