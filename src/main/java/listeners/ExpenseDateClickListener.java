/*
 * Sends a click to the right date picker by kind, casting activity to the screen that kind
 * expects.
 */
package listeners;

import android.view.View;

import app.datepicker.UpdateProjectClickListener;

import com.norvalin.expense.projectexpensetracker.ui.expenses.AddExpenseActivity;
import com.norvalin.expense.projectexpensetracker.ui.project.UpdateProjectActivity;

/**
 * Opens a date picker: kind 0 AddExpenseActivity's, kind 1 UpdateProjectActivity's.
 */
public final class ExpenseDateClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    public ExpenseDateClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only 0 selects AddExpenseActivity, and every other kind builds a fresh
        // UpdateProjectClickListener and passes it this click's view. A mismatched activity makes
        // the cast throw ClassCastException.
        if (kind == 0) {
            AddExpenseActivity.showDatePicker((AddExpenseActivity) activity);
        } else {
            new UpdateProjectClickListener((UpdateProjectActivity) activity).onClick(view);
        }
    }
}
