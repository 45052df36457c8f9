// Stands in for Play Billing (com.android.billingclient:billing, not served here): ProductDetailsResponseListener,
// the answer to queryProductDetailsAsync. Own code written from the callers.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
