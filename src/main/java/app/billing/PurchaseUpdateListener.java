package app.billing;

import com.android.billingclient.api.Purchase;
import com.norvalin.expense.projectexpensetracker.viewmodels.UnlimitedprojoActivity;

import java.util.Iterator;
import java.util.List;

public final class PurchaseUpdateListener implements m3.l_2 {
	public final UnlimitedprojoActivity activity;

	public PurchaseUpdateListener(UnlimitedprojoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void w(m3.i_2 result, List purchases) {
		UnlimitedprojoActivity act = this.activity;
		int state = UnlimitedprojoActivity.STATE_UNSET;
		act.getClass();
		// Purchases are acknowledged only when the result code is 0 and the list is non-null. Any
		// other result is ignored without a log.
		if (result.a == 0 && purchases != null) {
			Iterator iterator = purchases.iterator();
			while (iterator.hasNext()) {
				act.acknowledgePurchase((Purchase) iterator.next());
			}
		}
	}
}
