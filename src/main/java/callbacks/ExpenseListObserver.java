/*
 * Each emitted list is shared by reference: the activity and the adapter hold the same object, so
 * the exports and the rows read identical data. notifyDataSetChanged then rebinds every row, since
 * no diff is worked out.
 */
package callbacks;

import androidx.lifecycle.Observer;

import app.adapters.ExpenseAdapter;
import app.data.Expense;

import com.norvalin.expense.projectexpensetracker.ui.expenses.ExpensesActivity;

import java.util.List;

/**
 * Hands the project's expenses to the adapter and to ExpensesActivity's expenseList, which the
 * exports read.
 */
public final class ExpenseListObserver implements Observer<List<Expense>> {
    public final ExpenseAdapter adapter;
    public final ExpensesActivity activity;

    public ExpenseListObserver(ExpenseAdapter adapter, ExpensesActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onChanged(List<Expense> expenses) {
        activity.expenseList = expenses;
        adapter.expenses = expenses;
        adapter.notifyDataSetChanged();
    }
}
