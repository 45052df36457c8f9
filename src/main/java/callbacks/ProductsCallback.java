package callbacks;

import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.norvalin.expense.projectexpensetracker.viewmodels.UnlimitedprojoActivity;

import java.util.List;

/**
 * Receives the queried products on the activity's handler: they go into its product list, which
 * the purchase button buys from, and the progress bar is hidden. Listing them as rows is
 * ProductListRunnable's work, which waits out of the build with ProductAdapter (see the README).
 */
public final class ProductsCallback implements ProductDetailsResponseListener {
    public final UnlimitedprojoActivity activity;

    public ProductsCallback(UnlimitedprojoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult result, List<ProductDetails> products) {
        activity.handler.post(() -> {
            activity.productList.addAll(products);
            activity.loadingProgress.setVisibility(View.INVISIBLE);
        });
    }
}
