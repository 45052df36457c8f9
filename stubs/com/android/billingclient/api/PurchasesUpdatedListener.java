// Stands in for Play Billing (com.android.billingclient:billing, not served here): PurchasesUpdatedListener,
// told of each purchase flow's outcome. Own code written from the callers.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
