/*
 * Once the billing connection is set up, queries the one-time purchases the user already owns
 * through the given client and hands them to a LaunchCallback. On disconnect it reconnects the
 * activity's billingClient with a BillingSetupListener, so after a drop the flow moves to the
 * product-details query instead of this purchase query.
 */
package app.billing;

import com.norvalin.expense.projectexpensetracker.viewmodels.UnlimitedprojoActivity;

import launch.LaunchCallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

public final class LaunchingSetupListener implements BillingClientStateListener {
	public final UnlimitedprojoActivity activity;
	/**
	 * Used only for the owned-purchases query; reconnection goes through the activity's
	 * billingClient instead.
	 */
	public final BillingClient launcher;

	public LaunchingSetupListener(UnlimitedprojoActivity activity, BillingClient launcher) {
		this.activity = activity;
		this.launcher = launcher;
	}

	@Override
	public final void onBillingServiceDisconnected() {
		UnlimitedprojoActivity act = this.activity;
		act.billingClient.startConnection(new BillingSetupListener(act));
	}

	@Override
	public final void onBillingSetupFinished(BillingResult result) {
		if (result.getResponseCode() == 0) {
			BillingClient launcher = this.launcher;
			QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
			builder.setProductType("inapp");
			// The callback receives this listener itself, not the activity.
			launcher.queryPurchasesAsync(builder.build(), new LaunchCallback(this));
		}
	}
}
