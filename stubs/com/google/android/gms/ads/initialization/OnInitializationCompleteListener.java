// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here):
// OnInitializationCompleteListener, told when MobileAds.initialize is done. Own code written from the callers.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
