/*
 * Writes the picked date into AddExpenseActivity's expenseCalendar and shows it through
 * ExpenseReportUtils.displayDate. Calendar.set with three arguments leaves the time of day as it
 * was.
 */
package app.expenses;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.export.ExpenseReportUtils;

import com.norvalin.expense.projectexpensetracker.ui.expenses.AddExpenseActivity;

/**
 * Sets AddExpenseActivity's expense date to the picked day and shows it in the chosen date format.
 */
public final class ExpenseDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AddExpenseActivity activity;

    public ExpenseDateSetListener(AddExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker and Calendar both count months from 0, so May arrives as 4 and is stored as
        // 4.
        activity.expenseCalendar.set(year, month, day);
        ExpenseReportUtils.displayDate(activity.expenseCalendar.getTime(), activity.selectedDateView);
    }
}
