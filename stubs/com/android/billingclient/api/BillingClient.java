// Stands in for Play Billing (com.android.billingclient:billing, not served here): BillingClient, the
// client the app connects, queries and buys through, with the members the app calls. Own code written
// from the callers. It answers unpaid: it connects, lists the products it is asked for (named after their
// ids, at one plain price), finds no purchases, and every purchase flow ends USER_CANCELED. Only a test's
// own call to addTestPurchase makes a purchase appear. Listeners are called on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    private static final List<Purchase> testPurchases = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    /** Test hook: an "inapp" purchase of productId that is not yet acknowledged. */
    public static Purchase addTestPurchase(String productId) {
        try {
            JSONObject json = new JSONObject().put("productId", productId).put("purchaseToken",
                    "token-" + (testPurchases.size() + 1)).put("purchaseState", 1).put("acknowledged", false);
            Purchase purchase = new Purchase(json.toString(), "");
            testPurchases.add(purchase);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Test hook: forgets the purchases added by addTestPurchase. */
    public static void clearTestPurchases() {
        testPurchases.clear();
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored in this stub, while the real client uses it to connect to Google
        // Play's billing service.
        return new Builder();
    }

    /**
     * This stub never calls onBillingServiceDisconnected, unlike the real client, which calls it
     * when the connection to Play is lost.
     */
    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        if (ready) {
            for (QueryProductDetailsParams.Product product : params.products) {
                details.add(new ProductDetails(product.productId, product.productType));
            }
        }
        BillingResult result = result();
        mainHandler.post(() -> listener.onProductDetailsResponse(result, details));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        if (ready) {
            for (String sku : params.skus) {
                details.add(new SkuDetails(sku, params.type));
            }
        }
        BillingResult result = result();
        mainHandler.post(() -> listener.onSkuDetailsResponse(result, details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        if (ready && "inapp".equals(params.productType)) {
            purchases.addAll(testPurchases);
        }
        BillingResult result = result();
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result, purchases));
    }

    /** The flow is shown and left unpaid: the listener hears USER_CANCELED and no purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = result();
        BillingResult outcome = ready ? new BillingResult(BillingResponseCode.USER_CANCELED, "The purchase was not paid.") : result;
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(outcome, null));
        return result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = result();
        if (ready) {
            result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No purchase has this token.");
            for (Purchase purchase : testPurchases) {
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    purchase.acknowledge();
                    result = new BillingResult(BillingResponseCode.OK, "");
                }
            }
        }
        BillingResult answer = result;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    private BillingResult result() {
        return ready ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "The client is not connected.");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This method does nothing here, and build does not require it. The real builder's build
         * throws IllegalArgumentException when pending purchases were not enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
