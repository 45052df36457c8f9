// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): AdLoader,
// the native-ad loader, with the members the app calls. Own code written from the callers: a load
// succeeds and hands a native ad to the listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener listener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        NativeAd nativeAd = new NativeAd() {
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(nativeAd));
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener listener;

        /**
         * Both arguments are ignored, so any ad unit id loads, unlike the SDK, which requests ads
         * for that unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
