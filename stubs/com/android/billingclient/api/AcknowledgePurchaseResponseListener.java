// Stands in for Play Billing (com.android.billingclient:billing, not served here): AcknowledgePurchaseResponseListener,
// the answer to acknowledgePurchase. Own code written from the callers.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
