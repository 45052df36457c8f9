/*
 * Gets the activity through setupListener and checks the query answer. It then builds one
 * ProductDetailsParams from the first entry of productList and launches the flow with
 * setupListener.launcher on act.self.
 */
package launch;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.norvalin.expense.projectexpensetracker.viewmodels.UnlimitedprojoActivity;

import app.billing.LaunchingSetupListener;

import java.util.Collections;
import java.util.List;

/**
 * The purchase screen's button: once the "inapp" purchases are known and none is owned, it starts
 * the purchase flow for the first listed product through the listener's client.
 */
public final class LaunchCallback implements PurchasesResponseListener {
    public final LaunchingSetupListener setupListener;

    public LaunchCallback(LaunchingSetupListener setupListener) {
        this.setupListener = setupListener;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        UnlimitedprojoActivity act = setupListener.activity;
        // Response code 0 is BillingResponseCode.OK. A failed query, any owned purchase or an
        // empty productList ends the call without a flow, so, for example, one owned purchase
        // returns here.
        if (result.getResponseCode() != 0 || !purchases.isEmpty() || act.productList.isEmpty()) {
            return;
        }
        // productList holds untyped entries, hence the cast, and products after the first are
        // ignored.
        ProductDetails product = (ProductDetails) act.productList.get(0);
        BillingFlowParams.ProductDetailsParams params =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).build();
        BillingFlowParams flowParams =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params)).build();
        BillingClient billingClient = setupListener.launcher;
        billingClient.launchBillingFlow(act.self, flowParams);
    }
}
