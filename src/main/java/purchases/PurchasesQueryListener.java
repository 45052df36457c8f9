/*
 * On a successful query it passes every returned purchase, one at a time, to
 * activity.acknowledgePurchase.
 */
package purchases;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.norvalin.expense.projectexpensetracker.viewmodels.UnlimitedprojoActivity;

import java.util.List;

/**
 * Receives the "inapp" purchases queried on each resume and acknowledges those that still need it.
 */
public final class PurchasesQueryListener implements PurchasesResponseListener {
    public final UnlimitedprojoActivity activity;

    public PurchasesQueryListener(UnlimitedprojoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        // Code 0 is BillingResponseCode.OK. Any other code acknowledges nothing, and an empty list
        // does nothing either.
        if (result.getResponseCode() == 0) {
            for (Purchase purchase : purchases) {
                activity.acknowledgePurchase(purchase);
            }
        }
    }
}
