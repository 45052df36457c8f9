// Stands in for Play Billing (com.android.billingclient:billing, not served here): SkuDetails, the older
// form of one listed product. Own code written from the callers; priced like ProductDetails.
package com.android.billingclient.api;

public final class SkuDetails {
    final String sku;
    final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getPrice() {
        // Fixed for every sku; the real class reads its listed price.
        return ProductDetails.PRICE;
    }
}
