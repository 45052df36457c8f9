/*
 * Dispatches a click to one of two screens held as an untyped owner. owner is cast to the type
 * that the action implies. The cast happens only at click time, so a wrong owner type surfaces as
 * ClassCastException on click, not at construction.
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.app.DatePickerDialog;
import android.view.View;

import app.data.Category;
import app.expenses.ExpenseDateSetListener;

import com.norvalin.expense.projectexpensetracker.SettingsActivity;
import com.norvalin.expense.projectexpensetracker.ui.expenses.AddExpenseActivity;

import java.util.List;

/**
 * action 0 leaves SettingsActivity, 1 opens the AddExpenseActivity date picker, and other values
 * do nothing.
 */
public final class DatePickerClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Must be a SettingsActivity for action 0 and an AddExpenseActivity for action 1; other
     * actions never read it.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SettingsActivity this$0 = (SettingsActivity) owner;
                int initialValue = SettingsActivity.INITIAL_VALUE;
                // A null owner throws NullPointerException here rather than at construction.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.onBackPressed();
                break;

            case 1:
                AddExpenseActivity this$1 = (AddExpenseActivity) owner;
                List<Category> list = AddExpenseActivity.categories;
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                AddExpenseActivity.showDatePicker(this$1);
                return;
        }


    }

    public DatePickerClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

}
