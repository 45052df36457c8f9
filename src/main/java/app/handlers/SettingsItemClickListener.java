package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.norvalin.expense.projectexpensetracker.CurrencyFormatActivity;
import com.norvalin.expense.projectexpensetracker.SettingsActivity;
import com.norvalin.expense.projectexpensetracker.ui.stats.ProjectExStatsActivity;
import com.mopub.mobileads.FullscreenAdController;

/**
 * action 0 opens CurrencyFormatActivity, 1 leaves ProjectExStatsActivity, and other values go to
 * FullscreenAdController.d.
 */
public final class SettingsItemClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Context this$2 = (SettingsActivity) owner;
                int initialValue = SettingsActivity.INITIAL_VALUE;
                ga.j_2.e(this$2, "this$0");
                this$2.startActivity(new Intent(this$2, CurrencyFormatActivity.class));

                break;
            case 1:
                ComponentActivity this$0 = (ProjectExStatsActivity) owner;
                int flags = ProjectExStatsActivity.NO_FLAGS;
                ga.j_2.e(this$0, "this$0");
                this$0.onBackPressed();
                break;
            default:
                FullscreenAdController.d((FullscreenAdController) owner, view);
        }
    }

    /**
     * owner is cast only at click time, so a mismatch with action fails there.
     */
    public SettingsItemClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }
}
