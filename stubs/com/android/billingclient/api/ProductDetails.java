// Stands in for Play Billing (com.android.billingclient:billing, not served here): ProductDetails, one
// product as the store lists it. Own code written from the callers. The stand-in has no catalogue: a
// product is known by its id and offered once at PRICE.
package com.android.billingclient.api;

public final class ProductDetails {
    static final String PRICE = "$0.99";

    final String productId;
    final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
