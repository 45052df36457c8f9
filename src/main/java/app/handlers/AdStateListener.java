/*
 * Callback for the Google Mobile Ads SDK finishing initialization. On completion it reads the
 * shared MainActivity.appViewModel field and takes no other action.
 */
package app.handlers;

import app.billing.AppViewModel;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.norvalin.expense.projectexpensetracker.MainActivity;

public final class AdStateListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
        AppViewModel appViewModel = MainActivity.appViewModel;
    }
}
