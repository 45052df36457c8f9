/*
 * Receives purchase results from the billing client. When the response is OK (code 0) and the list
 * is non-null, it passes each purchase to the activity's acknowledgePurchase in list order. Any
 * other response, such as a user cancel, is ignored.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.norvalin.expense.projectexpensetracker.viewmodels.UnlimitedprojoActivity;

import java.util.Iterator;
import java.util.List;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
	public final UnlimitedprojoActivity activity;

	public PurchaseUpdateListener(UnlimitedprojoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPurchasesUpdated(BillingResult result, List purchases) {
		UnlimitedprojoActivity act = this.activity;
		int state = UnlimitedprojoActivity.STATE_UNSET;
		act.getClass();
		if (result.getResponseCode() == 0 && purchases != null) {
			Iterator iterator = purchases.iterator();
			while (iterator.hasNext()) {
				// Each purchase is handed over one at a time; an empty list acknowledges nothing.
				act.acknowledgePurchase((Purchase) iterator.next());
			}
		}
	}
}
