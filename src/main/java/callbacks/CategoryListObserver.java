/*
 * Each category emission replaces the activity's categories and names, reloads the spinner's items
 * and reselects the expense's own category by name. names comes from
 * listeners.ExpenseListObserver, a different class from this package's ExpenseListObserver.
 */
package callbacks;

import androidx.lifecycle.Observer;

import app.data.Category;

import com.norvalin.expense.projectexpensetracker.ui.expenses.UpdateExpenseActivity;

import listeners.ExpenseListObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills UpdateExpenseActivity's spinner with the categories and shows the expense's own one.
 */
public final class CategoryListObserver implements Observer<List<Category>> {
    public final UpdateExpenseActivity activity;

    public CategoryListObserver(UpdateExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<Category> categories) {
        ArrayList<String> names = ExpenseListObserver.names(categories);
        activity.categories = categories;
        activity.categoriesName = names;
        activity.expenseCategory.setItems(names);
        int index = names.indexOf(activity.expense.category);
        // indexOf gives -1 when the expense's category name is not in the list; the selection is
        // then left as setItems set it.
        if (index >= 0) {
            activity.expenseCategory.setSelectedIndex(index);
        }
    }
}
