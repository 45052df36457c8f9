/*
 * Checks that project, expense and category changes made through the view models are read back
 * intact after the Room database singleton is closed and rebuilt, and that the default categories
 * come back exactly as edited rather than re-added. valueOf turns any LiveData into a blocking
 * read: it observes, waits for a value that passes a test, then detaches. The steps run in a fixed
 * order: read the defaults, write through the tasks, delete one category, close and clear the
 * singleton, then read through the reopened instance's DAOs.
 */
package com.norvalin.expense.projectexpensetracker;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.norvalin.expense.projectexpensetracker.persistence.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import app.billing.AppViewModel;
import app.billing.CategoryViewModel;
import app.billing.ExpenseViewModel;
import app.billing.InsertCategoryTask;
import app.billing.InsertExpenseTask;
import app.billing.InsertProjectTask;
import app.data.Category;
import app.data.Expense;
import app.data.Project;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The Room database under the view models: what they save is in the file, and only a new file is seeded. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest extends AppTest {

    /**
     * Blocks until the LiveData has emitted a value that passes ready, then returns the latest one
     * seen. Callers pass !list.isEmpty() when an empty emission can come first, and list -> true
     * when the rows already exist.
     */
    private static <T> T valueOf(LiveData<T> data, Predicate<T> ready) {
        AtomicReference<T> seen = new AtomicReference<>();
        Observer<T> observer = seen::set;
        data.observeForever(observer);
        // The null check must come first, because ready is only ever handed a value that has
        // actually been emitted.
        Screens.waitUntil(() -> seen.get() != null && ready.test(seen.get()));
        // observeForever has no lifecycle to end it, so without this the observer would go on
        // receiving updates after the read.
        data.removeObserver(observer);
        return seen.get();
    }

    private static String names(List<Category> categories) {
        // Produces text such as "[Food, Labour]", so the assertions that compare this string check
        // order as well as contents.
        return categories.stream().map(category -> category.name).collect(Collectors.toList()).toString();
    }

    @Test
    public void savedRowsOutliveTheDatabaseInstanceAndOnlyANewFileGetsTheDefaultCategories() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppViewModel projects = new AppViewModel(app);
        CategoryViewModel categories = new CategoryViewModel(app);
        ExpenseViewModel expenses = new ExpenseViewModel(app);
        // These six names and their order are the baseline; the last assertion is measured against
        // them.
        List<Category> seeded = valueOf(categories.categories, list -> !list.isEmpty());
        assertEquals("[Food, Labour, Materials, Other, Transport, Utilities]", names(seeded));

        Calendar day = Calendar.getInstance();
        // A fixed instant lets the start and expense dates be compared as exact millisecond values
        // after the reopen.
        day.setTimeInMillis(1_700_000_000_000L);
        // runBlocking finishes each task on the test thread, so every write has completed before
        // the next step runs.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new InsertProjectTask(projects, new Project("Shed", "Garden shed", "900", day, "0", "1"), null));
        // The id is assigned by the database, so it is read back from the first project row and
        // used to link the expense.
        int projectId = valueOf(projects.getProjects(), list -> !list.isEmpty()).get(0).id;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new InsertExpenseTask(expenses, new Expense(projectId, day, 3, 40, "Planks", "Timber"), null));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new InsertCategoryTask(categories, new Category("Timber", "Wood"), null));
        // Index 3 of the seeded list is "Other", so this deletes that default.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> categories.delete(seeded.get(3), continuation));

        AppDatabase.instance.close();
        // The static is cleared so that every read below goes through a new instance opened after
        // close, not the closed one.
        AppDatabase.instance = null;
        AppDatabase reopened = AppDatabase.getInstance(app);

        Project project = valueOf(reopened.getProjectDao().observeProjects(), list -> true).get(0);
        assertEquals("Shed Garden shed 900 1700000000000",
                project.name + " " + project.description + " " + project.cost + " " + project.startDate.getTimeInMillis());
        Expense expense = valueOf(reopened.getExpenseDao().getByProject(projectId), list -> true).get(0);
        assertEquals("Planks Timber 3 x 40 1700000000000",
                expense.description + " " + expense.category + " " + expense.units + " x " + expense.cost + " " + expense.date.getTimeInMillis());
        // "Other" is gone and "Timber" sits in its place in the sorted order. Had the defaults
        // been seeded again on reopen, "Other" would be back in the list.
        assertEquals("[Food, Labour, Materials, Timber, Transport, Utilities]",
                names(valueOf(reopened.getCategoryDao().observeCategories(), list -> true)));
    }
}
