/*
 * Dispatches clicks on the add-expense screen by a kind code fixed at construction: 0 triggers
 * back navigation, while 1 and 2 both open the date picker.
 */
package com.norvalin.expense.projectexpensetracker.ui.expenses;

import android.view.View;

public final class ExpenseClickListener implements View.OnClickListener {
    public final int kind;
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                ((AddExpenseActivity)this.activity).getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                AddExpenseActivity.showDatePicker((AddExpenseActivity)this.activity);
                break;
            case 2:
                AddExpenseActivity.showDatePicker((AddExpenseActivity)this.activity);
                break;
            default:
                // Any other kind throws a NullPointerException when clicked, not when constructed.
                throw null;
        }

    }

    public ExpenseClickListener(int kind, Object activity) {
        this.kind =kind;
        this.activity= activity;
    }

    public final Object activity;
}
