/*
 * Robolectric tests of the category screens, driven through the UI from MainActivity's menu. They
 * cover the default categories on a fresh install, adding, renaming with its effect on existing
 * expenses, refusing a duplicate name without a crash, deleting, and the add and edit screens
 * started with no categoryViewModel set. Rows are read as text through Screens.rows, and
 * asynchronous database work is awaited with waitUntil.
 */
package com.norvalin.expense.projectexpensetracker;

import static com.norvalin.expense.projectexpensetracker.Screens.addExpense;
import static com.norvalin.expense.projectexpensetracker.Screens.next;
import static com.norvalin.expense.projectexpensetracker.Screens.rows;
import static com.norvalin.expense.projectexpensetracker.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalin.expense.projectexpensetracker.ui.categories.AddCategoryActivity;
import com.norvalin.expense.projectexpensetracker.ui.categories.CategoriesActivity;
import com.norvalin.expense.projectexpensetracker.ui.categories.EditCategoryActivity;
import com.norvalin.expense.projectexpensetracker.ui.expenses.AddExpenseActivity;
import com.norvalin.expense.projectexpensetracker.ui.expenses.ExpensesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest extends AppTest {
    private MainActivity main;
    private CategoriesActivity categories;

    @Before
    public void openCategories() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_categories);
        categories = next(main, CategoriesActivity.class);
        // The default categories are seeded asynchronously, so each test starts only once at least
        // one row shows.
        waitUntil(() -> !categoryRows().isEmpty());
    }

    private List<String> categoryRows() {
        return rows(categories, R.id.categories_recycler);
    }

    /**
     * Adds a category through AddCategoryActivity with a fixed description and returns only once
     * its row is listed, so later steps can find it.
     */
    private void addCategory(String name) {
        categories.findViewById(R.id.fab_add_category).performClick();
        AddCategoryActivity add = next(categories, AddCategoryActivity.class);
        add.categoryName.setText(name);
        add.categoryDescription.setText("Hired machines");
        add.findViewById(R.id.add_category).performClick();
        waitUntil(() -> categoryRows().contains(name));
    }

    /**
     * Opens a category's edit screen by clicking the RecyclerView child at the row's index, which
     * assumes every row is laid out as a child in list order.
     */
    private EditCategoryActivity edit(String name) {
        RecyclerView list = categories.findViewById(R.id.categories_recycler);
        list.getChildAt(categoryRows().indexOf(name)).performClick();
        return next(categories, EditCategoryActivity.class);
    }

    @Test
    public void aFreshInstallListsTheDefaultCategories() {
        // More than one row shows that the seeding ran, and the row texts become the failure
        // message.
        assertTrue(categoryRows().toString(), categoryRows().size() > 1);
    }

    @Test
    public void anAddedCategoryIsInTheListAndTheExpenseSpinner() {
        addCategory("Equipment");
        ExpensesActivity expenses = Screens.openNewProject(main, "Barn", "700");
        expenses.findViewById(R.id.fab_add_expense).performClick();
        AddExpenseActivity add = next(expenses, AddExpenseActivity.class);
        // AddExpenseActivity fills its static name list from a LiveData observer, so the test
        // waits for that list before reading the spinner.
        waitUntil(() -> AddExpenseActivity.categoryNames != null && AddExpenseActivity.categoryNames.contains("Equipment"));
        assertTrue(add.categorySpinner.getItems().contains("Equipment"));
    }

    @Test
    public void renamingACategoryRenamesItOnItsExpenses() {
        addCategory("Tools");
        ExpensesActivity expenses = Screens.openNewProject(main, "Barn", "700");
        addExpense(expenses, "10", "1", "Saw", "Tools");
        addExpense(expenses, "30", "1", "Drill", "Tools");
        // Two expenses are in Tools and one is added without a category argument, so the rename
        // should change exactly two rows.
        addExpense(expenses, "5", "1", "Nails");
        waitUntil(() -> rows(expenses, R.id.expense_recycler).size() == 3);
        EditCategoryActivity edit = edit("Tools");
        edit.categoryNameInput.setText("Hand tools");
        edit.findViewById(R.id.edit_category).performClick();
        waitUntil(() -> categoryRows().contains("Hand tools"));
        waitUntil(() -> rows(expenses, R.id.expense_recycler).stream().filter(row -> row.contains("Hand tools")).count() == 2);
        // The Nails expense must not take the new name.
        assertTrue(rows(expenses, R.id.expense_recycler).stream().anyMatch(row -> row.contains("Nails") && !row.contains("Hand tools")));
    }

    @Test
    public void aSecondCategoryWithTheSameNameIsNotAddedAndDoesNotCrash() {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Errors thrown on any thread without its own handler are collected instead of ending the
        // run, so a crash on another thread is caught by the final assertion.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        try {
            addCategory("Fuel");
            addCategory("Fuel");
            Screens.settle();
        } finally {
            // The earlier handler is restored in finally, so later tests are unaffected even if a
            // step fails.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Exactly one Fuel row remains after both attempts.
        assertEquals(1, categoryRows().stream().filter("Fuel"::equals).count());
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void aDeletedCategoryLeavesTheList() {
        addCategory("Permits");
        shadowOf(edit("Permits")).clickMenuItem(R.id.action_delete);
        waitUntil(() -> !categoryRows().contains("Permits"));
        assertFalse(categoryRows().contains("Permits"));
    }

    @Test
    public void theAddAndEditScreensWorkWhenTheAppIsRestoredOntoThem() {
        // Clearing the static view model plays a process restored straight onto this screen, where
        // CategoriesActivity never set it.
        CategoriesActivity.categoryViewModel = null;
        AddCategoryActivity add = Screens.start(AddCategoryActivity.class, new Intent(main, AddCategoryActivity.class));
        add.categoryName.setText("Scaffolding");
        add.categoryDescription.setText("Hired");
        add.findViewById(R.id.add_category).performClick();
        waitUntil(() -> categoryRows().contains("Scaffolding"));
        // It is cleared again before the edit screen opens, to cover the same case for
        // EditCategoryActivity.
        CategoriesActivity.categoryViewModel = null;
        EditCategoryActivity edit = edit("Scaffolding");
        edit.categoryNameInput.setText("Ladders");
        edit.findViewById(R.id.edit_category).performClick();
        waitUntil(() -> categoryRows().contains("Ladders"));
    }
}
