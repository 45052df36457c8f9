// Stands in for Play Billing (com.android.billingclient:billing, not served here): PurchasesResponseListener,
// the answer to queryPurchasesAsync. Own code written from the callers.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
