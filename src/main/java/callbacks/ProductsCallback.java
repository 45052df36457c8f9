/*
 * Billing's product query answers here, and the callback forwards the products to
 * ProductListRunnable by posting it on activity.handler, so the rows are built on that handler's
 * thread and not inside the billing callback.
 */
package callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.norvalin.expense.projectexpensetracker.viewmodels.UnlimitedprojoActivity;

import app.billing.ProductListRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the queried products and hands them to ProductListRunnable on the activity's handler,
 * which lists them as rows.
 */
public final class ProductsCallback implements ProductDetailsResponseListener {
    public final UnlimitedprojoActivity activity;

    public ProductsCallback(UnlimitedprojoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult result, List<ProductDetails> products) {
        // The runnable gets its own copy of the list, taken when the response arrives.
        activity.handler.post(new ProductListRunnable(activity, new ArrayList<>(products)));
    }
}
