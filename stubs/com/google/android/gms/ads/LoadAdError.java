// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): LoadAdError,
// why an ad failed to load. Own code written from the callers.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
