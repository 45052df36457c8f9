/*
 * Watches the billing connection for the activity's shared billingClient. When setup succeeds, it
 * asks that client for details of one one-time product and sends the answer to a ProductsCallback
 * built on the same activity. When the service drops, it starts a new connection with a fresh
 * listener of this same class.
 */
package app.billing;

import com.norvalin.expense.projectexpensetracker.viewmodels.UnlimitedprojoActivity;

import callbacks.ProductsCallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.HashSet;

import java.util.Collections;

public final class BillingSetupListener implements BillingClientStateListener {
	public final UnlimitedprojoActivity activity;

	public BillingSetupListener(UnlimitedprojoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onBillingServiceDisconnected() {
		UnlimitedprojoActivity act = this.activity;
		// Reconnects by calling startConnection with a new listener for the same activity. Nothing here limits
		// how often this repeats.
		act.billingClient.startConnection(new BillingSetupListener(act));
	}

	@Override
	public final void onBillingSetupFinished(BillingResult result) {
		// Response code 0 is the library's OK code. Any other code ends here with no query and no
		// retry.
		if (result.getResponseCode() == 0) {
			UnlimitedprojoActivity act = this.activity;
			act.getClass();
			QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
			productBuilder.setProductId("lifetime_600_subscription");
			// "inapp" is the library's one-time product type, as opposed to a subscription.
			productBuilder.setProductType("inapp");
			QueryProductDetailsParams.Product product = productBuilder.build();
			QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
			builder.setProductList(Collections.singletonList(product));
			QueryProductDetailsParams params = builder.build();
			BillingClient client = act.billingClient;
			ProductsCallback callback = new ProductsCallback(act);
			// The query runs asynchronously, so the product list reaches ProductsCallback later
			// rather than returning here.
			client.queryProductDetailsAsync(params, callback);
		}
	}
}
