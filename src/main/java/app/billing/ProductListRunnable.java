/*
 * Fills the product screen once the queried products arrive. It hides the loading indicator,
 * appends the items to the activity's productList and attaches a new ProductAdapter over that
 * list. It changes views, so it must run on the UI thread.
 */
package app.billing;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalin.expense.projectexpensetracker.viewmodels.UnlimitedprojoActivity;

import java.util.ArrayList;
import java.util.List;

public final class ProductListRunnable implements Runnable {
	public final UnlimitedprojoActivity activity;
	public final List items;

	public ProductListRunnable(UnlimitedprojoActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public final void run() {
		UnlimitedprojoActivity act = this.activity;
		List items = this.items;
		// prepare product RecyclerView
		act.loadingProgress.setVisibility(View.INVISIBLE);
		// Items are appended, not replaced, so each run adds to whatever the list already holds.
		act.productList.addAll(items);
		act.getApplicationContext();
		act.paymentListener = new ProductAdapter(act.productList, act);
		act.productRecycler.setHasFixedSize(true);
		act.productRecycler.setLayoutManager(new LinearLayoutManager(act));
		// The adapter shares productList with the activity, so its rows and the click lookups see
		// the same items.
		act.productRecycler.setAdapter(act.paymentListener);
	}
}
