/*
 * Passed to the billing client's acknowledge call, its callback writes the result's response code
 * to the debug log under the tag "purchased" and changes no state.
 */
package listeners;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.norvalin.expense.projectexpensetracker.viewmodels.UnlimitedprojoActivity;

/**
 * Told how acknowledging a purchase on the purchase screen ended; it only logs the outcome.
 */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final UnlimitedprojoActivity activity;

    public AcknowledgeListener(UnlimitedprojoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        // The code is logged whatever its value, for example 0 on success.
        Log.d("purchased", "purchase acknowledged: " + result.getResponseCode());
    }
}
