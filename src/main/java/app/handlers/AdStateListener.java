package app.handlers;

import app.billing.AppViewModel;

import com.norvalin.expense.projectexpensetracker.MainActivity;

/**
 * Callback a only reads MainActivity.appViewModel and takes no further action.
 */
public final class AdStateListener implements u4.b_2 {

    @Override
    public final void a(u4.a_2 it) {
        AppViewModel appViewModel = MainActivity.appViewModel;
    }
}
