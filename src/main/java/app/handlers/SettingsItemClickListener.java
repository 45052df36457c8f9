/*
 * Routes a click by action to one of two screens stored as an untyped owner, casting only when
 * clicked. Action 0 opens the currency format screen from settings, and action 1 presses back on
 * the statistics screen. Other action values match no case and do nothing.
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.norvalin.expense.projectexpensetracker.CurrencyFormatActivity;
import com.norvalin.expense.projectexpensetracker.SettingsActivity;
import com.norvalin.expense.projectexpensetracker.ui.stats.ProjectExStatsActivity;

/**
 * action 0 opens CurrencyFormatActivity, 1 leaves ProjectExStatsActivity.
 */
public final class SettingsItemClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Must be a SettingsActivity for action 0 and a ProjectExStatsActivity for action 1, or the
     * cast throws ClassCastException on click.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Context this$2 = (SettingsActivity) owner;
                int initialValue = SettingsActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                this$2.startActivity(new Intent(this$2, CurrencyFormatActivity.class));

                break;
            case 1:
                ComponentActivity this$0 = (ProjectExStatsActivity) owner;
                int flags = ProjectExStatsActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.onBackPressed();
                break;
        }
    }

    /**
     * Arguments are the action first, then the owner, the same order as DatePickerClickListener.
     */
    public SettingsItemClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }
}
