/*
 * Writes the picked item's text into AddExpenseActivity.selectedCategory, and kind and position
 * are never read.
 */
package spinner;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.norvalin.expense.projectexpensetracker.ui.expenses.AddExpenseActivity;

/**
 * AddExpenseActivity's category spinner (kind 2): the chosen name becomes the selected category.
 */
public final class CategorySpinnerListener implements MaterialSpinner.OnItemSelectedListener<Object> {
    public final int kind;
    public final Object activity;

    public CategorySpinnerListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        ((AddExpenseActivity) activity).selectedCategory = String.valueOf(item);
    }
}
