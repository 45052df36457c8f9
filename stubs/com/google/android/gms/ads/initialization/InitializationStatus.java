// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here):
// InitializationStatus, handed to OnInitializationCompleteListener. The app reads none of its members.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
