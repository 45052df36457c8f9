package app.billing;

import com.norvalin.expense.projectexpensetracker.viewmodels.UnlimitedprojoActivity;

import launch.LaunchCallback;

/**
 * On result 0, this runs an "inapp" query through launcher, with LaunchCallback receiving the
 * outcome.
 */
public final class LaunchingSetupListener implements m3.g_2 {
	public final UnlimitedprojoActivity activity;
	public final androidx.activity.result.b_2 launcher;

	public LaunchingSetupListener(UnlimitedprojoActivity activity, m3.e_2 launcher) {
		this.activity = activity;
		this.launcher = launcher;
	}

	@Override
	public final void b() {
		UnlimitedprojoActivity act = this.activity;
		// Reconnecting hands over to BillingSetupListener, so later connections query products
		// instead of repeating the launcher query.
		act.billingClient.C(new BillingSetupListener(act));
	}

	@Override
	public final void a(m3.i_2 result) {
		if (result.a == 0) {
			androidx.activity.result.b_2 launcher = this.launcher;
			m3.n_2.a_2 builder = new m3.n_2.a_2();
			builder.a = "inapp";
			launcher.y(new m3.n_2(builder), new LaunchCallback(this));
		}
	}
}
