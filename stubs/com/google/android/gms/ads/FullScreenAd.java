// Part of the Google Mobile Ads stand-in (com.google.android.gms:play-services-ads, not served here): what
// the interstitial and the app-open ad share. An ad shows once: show() tells the callback it showed and,
// the stand-in's screen being closed at once, that it was dismissed; a second show() fails.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = this.callback;
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown."));
            }
            return;
        }
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
