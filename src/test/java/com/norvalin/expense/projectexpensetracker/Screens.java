/*
 * Test helpers that drive the app's screens under Robolectric as a user would. They start
 * activities from the intent another activity sent, run the main looper while polling for work
 * finished on background threads, and read what lists show as plain text. The form helpers chain
 * these steps: addProject clicks MainActivity's add button, follows the started AddProjectActivity
 * and submits it. openNewProject then waits for the new row and follows its click to
 * ExpensesActivity, and addExpense does the same from that screen. Each click that starts a screen
 * should be followed by its own next call, because next takes one intent out of what the shadow
 * recorded.
 */
package com.norvalin.expense.projectexpensetracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalin.expense.projectexpensetracker.ui.expenses.AddExpenseActivity;
import com.norvalin.expense.projectexpensetracker.ui.expenses.ExpensesActivity;
import com.norvalin.expense.projectexpensetracker.ui.project.AddProjectActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the app's screens as a user would: starts them, waits for the database, reads rows. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper until the condition holds; Room and the view models work on other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        // The 10-second limit turns a condition that never holds into a failed test instead of a
        // hang. Each round first runs the tasks queued on the main looper, so results posted from
        // background threads reach the views before the condition is checked.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                // The 20 ms sleep gives background threads time to post their results. An
                // interrupt ends the test as a failure.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets running background work settle, for checks that something did not happen. */
    public static void settle() {
        // There is no condition to stop on early, so a check that something did not happen waits
        // out a fixed half second. That is about 25 rounds of running the looper and sleeping 20
        // ms.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist and can be clicked.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given one asked for last, with the intent it sent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A null intent means nothing was started. The class-name comparison also catches a click
        // that opened a different screen, and the message includes the intent so the failure shows
        // what started instead.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    /** The texts of each shown row of a list, laid out as on a phone screen. */
    public static List<String> rows(RecyclerView list) {
        // A RecyclerView in a test has no children until it is measured and laid out. The 1080 by
        // 5000 pixel frame binds only the rows that fit in that height, so getChildCount counts
        // those rows and not every item in the adapter.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i)));
        }
        return rows;
    }

    public static List<String> rows(Activity activity, int listId) {
        return rows((RecyclerView) activity.findViewById(listId));
    }

    /**
     * Flattens a view into one line. A TextView gives its text, a group joins the non-empty texts
     * of its children with " | " in child order, and any other view gives an empty string. For
     * example, a row holding TextViews "Cupboard", "" and "€500.00" gives "Cupboard | €500.00".
     */
    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String part = text(group.getChildAt(i));
                if (!part.isEmpty()) {
                    // The separator goes only between parts that are kept, so skipped empty parts
                    // leave no leading or doubled " | ".
                    text.append(text.length() == 0 ? "" : " | ").append(part);
                }
            }
        }
        return text.toString();
    }

    /** Adds a project through MainActivity's button and the add-project form. */
    public static void addProject(MainActivity main, String name, String description, String cost) {
        main.findViewById(R.id.fab_add_project).performClick();
        AddProjectActivity add = next(main, AddProjectActivity.class);
        add.projectName.setText(name);
        add.projectDescription.setText(description);
        add.estimatedCost.setText(cost);
        add.addProjectButton.performClick();
    }

    /** Adds a project and opens it from its row. */
    public static ExpensesActivity openNewProject(MainActivity main, String name, String cost) {
        addProject(main, name, "Work on " + name, cost);
        RecyclerView list = main.findViewById(R.id.project_recycler);
        // Matching on the text of the whole list waits until the saved project has come back from
        // the database and been bound to a row.
        waitUntil(() -> rows(list).toString().contains(name));
        // Every row whose text contains the name is clicked, not only the first one.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).performClick();
            }
        }
        return next(main, ExpensesActivity.class);
    }

    /** Fills and saves the add-expense form opened from the expenses screen's button. */
    public static AddExpenseActivity addExpense(ExpensesActivity expenses, String cost, String units, String description) {
        return addExpense(expenses, cost, units, description, null);
    }

    /** The same, choosing the category in the spinner's list when one is given. */
    public static AddExpenseActivity addExpense(ExpensesActivity expenses, String cost, String units, String description, String category) {
        expenses.findViewById(R.id.fab_add_expense).performClick();
        AddExpenseActivity add = next(expenses, AddExpenseActivity.class);
        // The form's selected category arrives from background work. Waiting for it ensures the
        // spinner is filled before its items are searched or the form is saved.
        waitUntil(() -> add.selectedCategory != null);
        if (category != null) {
            int index = add.categorySpinner.getItems().indexOf(category);
            // This shift assumes the expanded list leaves out the item already selected, so
            // positions after it move down by one. For example, with items A, B and C and B
            // selected, choosing C (index 2) clicks position 1.
            int position = index > add.categorySpinner.getSelectedIndex() ? index - 1 : index;
            add.categorySpinner.expand();
            ListView choices = add.categorySpinner.getListView();
            // performItemClick goes through the list's item-click listener, the same path a tap
            // takes, so the spinner records the choice.
            choices.performItemClick(choices.getAdapter().getView(position, null, choices), position, position);
        }
        add.expenseCost.setText(cost);
        add.expenseUnits.setText(units);
        add.expenseDescription.setText(description);
        add.addExpenseButton.performClick();
        return add;
    }
}
