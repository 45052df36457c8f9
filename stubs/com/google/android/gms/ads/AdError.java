// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): AdError,
// why an ad failed. Own code written from the callers.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
