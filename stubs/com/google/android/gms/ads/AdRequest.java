// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): AdRequest,
// one ad request, built by its Builder. Own code written from the callers.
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
