/*
 * Records the spinner's picked item as text in selectedCategory, overwriting it on every pick so
 * it holds the latest choice. String.valueOf turns a null item into the text "null" instead of
 * throwing.
 */
package callbacks;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.norvalin.expense.projectexpensetracker.ui.expenses.UpdateExpenseActivity;

/**
 * UpdateExpenseActivity's category spinner: the chosen name becomes the selected category.
 */
public final class CategorySelectedListener implements MaterialSpinner.OnItemSelectedListener<Object> {
    public final UpdateExpenseActivity activity;

    public CategorySelectedListener(UpdateExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        activity.selectedCategory = String.valueOf(item);
    }
}
