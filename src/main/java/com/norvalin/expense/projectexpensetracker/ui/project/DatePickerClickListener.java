/*
 * Click handler that forwards taps to AddProjectActivity.showDatePicker, keeping the activity as a
 * plain Object and casting it on each click.
 */
package com.norvalin.expense.projectexpensetracker.ui.project;

import android.view.View;

// Opens the date picker from either the start-date label (0) or the picked-date text (1)
public final class DatePickerClickListener implements View.OnClickListener {
    /**
     * Must actually be an AddProjectActivity, or the cast in onClick throws ClassCastException.
     */
    public final Object activity;
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AddProjectActivity.showDatePicker((AddProjectActivity) this.activity);
                return;
            case 1:
                AddProjectActivity.showDatePicker((AddProjectActivity) this.activity);
                return;
            default:
                throw null;
        }
    }

    /**
     * Nothing is checked here, so a wrong type or activity fails only when clicked.
     */
    public DatePickerClickListener(int type, Object activity) {
        this.type = type;
        this.activity = activity;
    }
}
