/*
 * Each emitted list is turned into names, then both lists are stored in AddExpenseActivity's
 * static fields and the names become the spinner's items.
 */
package listeners;

import androidx.lifecycle.Observer;

import app.data.Category;

import com.norvalin.expense.projectexpensetracker.ui.expenses.AddExpenseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills AddExpenseActivity's category lists and spinner from the observed categories; the first
 * one is selected until the user picks another.
 */
public final class ExpenseListObserver implements Observer<List<Category>> {
    public final AddExpenseActivity activity;

    public ExpenseListObserver(AddExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<Category> categories) {
        ArrayList<String> names = names(categories);
        // These are static fields, so every AddExpenseActivity shares them and they outlive this
        // one.
        AddExpenseActivity.categories = categories;
        AddExpenseActivity.categoryNames = names;
        activity.categorySpinner.setItems(names);
        // An empty list leaves selectedCategory as it was, since names.get would throw on an empty
        // list.
        if (!names.isEmpty()) {
            activity.selectedCategory = names.get(activity.categorySpinner.getSelectedIndex());
        }
    }

    /** The categories' names, in order: the spinners' items. */
    public static ArrayList<String> names(List<Category> categories) {
        // Order and duplicates are kept as given, and an empty input gives an empty list.
        ArrayList<String> names = new ArrayList<>();
        for (Category category : categories) {
            names.add(category.name);
        }
        return names;
    }
}
