// Stands in for Play Billing (com.android.billingclient:billing, not served here): ProductDetails, one
// product as the store lists it. Own code written from the callers. The stand-in has no catalogue: a
// product is known by its id, named after it and offered once at PRICE.
package com.android.billingclient.api;

public final class ProductDetails {
    static final String PRICE = "$0.99";

    final String productId;
    final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getName() {
        return productId;
    }

    /**
     * The same text for every product, where the real class returns the description listed for it
     * in the store.
     */
    public String getDescription() {
        return "Sold through the billing stand-in";
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return new OneTimePurchaseOfferDetails("offer-" + productId);
    }

    /** The one price a product is offered at, and the token that names that offer in a purchase. */
    public static final class OneTimePurchaseOfferDetails {
        private final String offerToken;

        OneTimePurchaseOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getFormattedPrice() {
            return PRICE;
        }

        public String getOfferToken() {
            return offerToken;
        }
    }
}
