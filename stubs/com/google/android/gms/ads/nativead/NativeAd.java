// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): NativeAd
// and its loaded listener. The app reads none of the ad's members; AdLoader makes them.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
