package app.billing;

import com.norvalin.expense.projectexpensetracker.viewmodels.UnlimitedprojoActivity;

import callbacks.ProductsCallback;

import app.protocol.u_2;

import java.util.ArrayList;
import java.util.HashSet;

import app.core.a0_2;
import app.core.b0_2;
import app.core.y;

/**
 * Once connected with result 0, this queries the single "inapp" product and delivers the list to
 * ProductsCallback.
 */
public final class BillingSetupListener implements m3.g_2 {
	public final UnlimitedprojoActivity activity;

	public BillingSetupListener(UnlimitedprojoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void b() {
		UnlimitedprojoActivity act = this.activity;
		// Reconnects by calling C with a new listener for the same activity. Nothing here limits
		// how often this repeats.
		act.billingClient.C(new BillingSetupListener(act));
	}

	@Override
	public final void a(m3.i_2 result) {
		if (result.a == 0) {
			UnlimitedprojoActivity act = this.activity;
			act.getClass();
			m3.m_2.b_2.a_2 productBuilder = new m3.m_2.b_2.a_2();
			productBuilder.a = "lifetime_600_subscription";
			productBuilder.b = "inapp";
			m3.m_2.b_2 product = new m3.m_2.b_2(productBuilder);
			m7.m_2 list = new m7.m_2<>(product);
			m3.m_2.a_2 builder = new m3.m_2.a_2();
			if (list.isEmpty()) {
				throw new IllegalArgumentException("Product list cannot be empty.");
			}

			HashSet set = new HashSet();
			m7.n_2 iterator = list.h_5();

			while (true) {
				m7.j_2 singleIterator = (m7.j_2) iterator;
				if (singleIterator.h) {
					break;
				}
				m3.m_2.b_2 next = (m3.m_2.b_2) singleIterator.next();
				// "play_pass_subs" entries are left out of the same-type check. All other products
				// must share one type.
				if (!"play_pass_subs".equals(next.b)) {
					set.add(next.b);
				}
			}

			if (set.size() > 1) {
				throw new IllegalArgumentException("All products should be of the same product type.");
			}

			builder.a = d6.g_2.o(list);
			m3.m_2 params = new m3.m_2(builder);
			m3.e_2 client = act.billingClient;
			ProductsCallback callback = new ProductsCallback(act);
			ArrayList products;
			// If H returns non-null, the callback is left to the submitted task. Every other path
			// (not connected, x unset, H null) calls it once with an empty list.
			if (!client.B()) {
				((b0_2) client.n).a(y.b(2, 7, a0_2.j));
				products = new ArrayList();
			} else if (!client.x) {
				u_2.e("BillingClient", "Querying product details is not supported.");
				((b0_2) client.n).a(y.b(20, 7, a0_2.o));
				products = new ArrayList();
			} else {
				// Product queries get 30000 ms, with s_2 passed as the third argument to H, while
				// launching a purchase gets 5000 ms.
				if (client.H(new m3.r_2(client, params, callback), 30000L, new m3.s_2(client, 0, callback), client.D()) != null) {
					return;
				}
				m3.i_2 fallback = client.F();
				((b0_2) client.n).a(y.b(25, 7, fallback));
				products = new ArrayList();
			}
			callback.a(products);
		}
	}
}
