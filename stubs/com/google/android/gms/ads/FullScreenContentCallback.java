// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here):
// FullScreenContentCallback, told when a full-screen ad shows, is dismissed or fails to show. Own code
// written from the callers.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
