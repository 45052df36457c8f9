// Stands in for Play Billing (com.android.billingclient:billing, not served here): SkuDetailsResponseListener,
// the answer to querySkuDetailsAsync. Own code written from the callers.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
