// Stands in for Play Billing (com.android.billingclient:billing, not served here): BillingClientStateListener,
// the connection listener. Own code written from the callers.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
