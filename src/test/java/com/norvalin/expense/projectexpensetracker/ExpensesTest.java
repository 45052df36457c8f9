/*
 * Drives a new project's expenses screen under Robolectric. The tests cover adding, validating,
 * editing and deleting expenses, the PDF and CSV exports, and the subscription gate on the
 * download item. Each test starts from openProject, which builds the main screen and opens a fresh
 * project with a 5000 estimate. The helpers read the recycler rows as text and find the single
 * exported file in Documents/expenses under external storage. The export tests grant the storage
 * permission before clicking a menu item, so the file gets written without a permission prompt.
 */
package com.norvalin.expense.projectexpensetracker;

import static com.norvalin.expense.projectexpensetracker.Screens.addExpense;
import static com.norvalin.expense.projectexpensetracker.Screens.next;
import static com.norvalin.expense.projectexpensetracker.Screens.rows;
import static com.norvalin.expense.projectexpensetracker.Screens.settle;
import static com.norvalin.expense.projectexpensetracker.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.norvalin.expense.projectexpensetracker.persistence.AppDatabase;
import com.norvalin.expense.projectexpensetracker.ui.expenses.AddExpenseActivity;
import com.norvalin.expense.projectexpensetracker.ui.expenses.ExpensesActivity;
import com.norvalin.expense.projectexpensetracker.ui.expenses.UpdateExpenseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ExpensesTest extends AppTest {
    /**
     * The expenses screen of the project that openProject creates anew before each test.
     */
    private ExpensesActivity expenses;

    @Before
    public void openProject() {
        // setup() takes the activity through create, start and resume, so its views and menu can
        // be used.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        expenses = Screens.openNewProject(main, "Kitchen", "5000");
    }

    /**
     * Gives the text of each expense row; tests check these strings with contains.
     */
    private List<String> expenseRows() {
        return rows(expenses, R.id.expense_recycler);
    }

    /**
     * Leaving the units of the second expense blank makes it count as one. The rows then read 3 X
     * 250 = 750.00 and 1 X 100 = 100.00, 850.00 in all. Inserts finish asynchronously, so this
     * waits until both rows are shown.
     */
    private void addTwoExpenses() {
        addExpense(expenses, "250", "3", "Cupboard");
        addExpense(expenses, "100", "", "Handles");
        waitUntil(() -> expenseRows().size() == 2);
    }

    private File exportFolder() {
        return new File(Environment.getExternalStorageDirectory(), "Documents/expenses");
    }

    /**
     * Expects exactly one exported file with the extension, so each test may export only once.
     */
    private File exported(String extension) {
        // listFiles returns null when the folder doesn't exist, so assertNotNull fails if no
        // export ever created it.
        File[] files = exportFolder().listFiles((dir, name) -> name.endsWith(extension));
        assertNotNull(files);
        assertEquals(1, files.length);
        return files[0];
    }

    private void grantStorage() {
        // Granting through the application shadow lets the screen's permission check pass without
        // a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void addedExpensesAreListedWithTotalsAndDates() {
        addTwoExpenses();
        String rows = expenseRows().toString();
        // Uses the same yyyy/MM/dd pattern and default locale as the rows, so today's date matches
        // as text.
        String today = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Calendar.getInstance().getTime());
        assertTrue(rows, rows.contains("Cupboard") && rows.contains("3 X 250") && rows.contains("750.00"));
        assertTrue(rows, rows.contains("Handles") && rows.contains("1 X 100") && rows.contains("100.00"));
        assertTrue(rows, rows.contains(today));
    }

    @Test
    public void anExpenseWithoutDescriptionIsNotSaved() {
        addExpense(expenses, "20", "1", "");
        assertEquals("Enter description", ShadowToast.getTextOfLatestToast());
        // Lets any pending work run, so the empty list means nothing was saved and not that it was
        // still on its way.
        settle();
        assertEquals(0, expenseRows().size());
    }

    @Test
    public void editingAnExpenseChangesItsRow() {
        addTwoExpenses();
        RecyclerView list = expenses.findViewById(R.id.expense_recycler);
        // The later check for "1 X 300" needs this first row to be Handles, the expense with one
        // unit. So the newer expense is expected at the top.
        list.getChildAt(0).performClick();
        UpdateExpenseActivity edit = next(expenses, UpdateExpenseActivity.class);
        edit.expenseDescription.setText("Tall cupboard");
        edit.expenseCost.setText("300");
        edit.updateExpense.performClick();
        waitUntil(() -> expenseRows().toString().contains("Tall cupboard"));
        assertTrue(expenseRows().toString(), expenseRows().toString().contains("1 X 300"));
    }

    @Test
    public void deletingAnExpenseRemovesItsRow() {
        addTwoExpenses();
        RecyclerView list = expenses.findViewById(R.id.expense_recycler);
        list.getChildAt(0).performClick();
        UpdateExpenseActivity edit = next(expenses, UpdateExpenseActivity.class);
        // Triggers the edit screen's delete menu item directly, without opening the options menu.
        shadowOf(edit).clickMenuItem(R.id.action_delete);
        waitUntil(() -> expenseRows().size() == 1);
    }

    @Test
    public void thePdfReportNamesTheProjectAndItsExpenses() throws Exception {
        addTwoExpenses();
        grantStorage();
        shadowOf(expenses).clickMenuItem(R.id.action_download_pdf);
        String text = new PdfTextExtractor(new PdfReader(exported(".pdf").getPath())).getTextFromPage(1);
        assertTrue(text, text.contains("Kitchen") && text.contains("Cupboard") && text.contains("Handles"));
    }

    @Test
    public void theDownloadItemWritesTheCsvForASubscriber() throws Exception {
        // commit() writes synchronously, so the flag is in place before the download item reads
        // it.
        AppPreferences.preferences.edit().putBoolean("is_subscribed", true).commit();
        addTwoExpenses();
        grantStorage();
        shadowOf(expenses).clickMenuItem(R.id.action_download);
        List<String> lines = Files.readAllLines(exported(".csv").toPath());
        // Four lines: a header, one line per expense, and a project total of 750 + 100 = 850.00.
        assertEquals(4, lines.size());
        assertTrue(lines.get(0), lines.get(0).contains("Description") && lines.get(0).contains("Total"));
        assertTrue(lines.get(3), lines.get(3).contains("Project Total") && lines.get(3).contains("850.00"));
    }

    @Test
    public void theDownloadItemOffersThePurchaseToANonSubscriber() {
        addTwoExpenses();
        // No subscription flag is set here, so the item shows a purchase dialog instead of writing
        // a file.
        shadowOf(expenses).clickMenuItem(R.id.action_download);
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.dialogue_cancel));
    }

    @Test
    public void costsThatAreNotWholeNumbersAreRefusedOnAddAndEdit() {
        // 2.50 is refused and 20 is accepted. The later edit to 12.5 is also refused, so the one
        // row still reads 1 X 20.
        addExpense(expenses, "2.50", "1", "Paint");
        assertEquals("Enter whole numbers for cost and units", ShadowToast.getTextOfLatestToast());
        addExpense(expenses, "20", "1", "Brush");
        waitUntil(() -> expenseRows().size() == 1);
        RecyclerView list = expenses.findViewById(R.id.expense_recycler);
        list.getChildAt(0).performClick();
        UpdateExpenseActivity edit = next(expenses, UpdateExpenseActivity.class);
        edit.expenseCost.setText("12.5");
        edit.updateExpense.performClick();
        assertEquals("Enter whole numbers for cost and units", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(1, expenseRows().size());
        assertTrue(expenseRows().toString(), expenseRows().get(0).contains("Brush") && expenseRows().get(0).contains("1 X 20"));
    }

    @Test
    public void anExpenseWithNoCategoryToChooseAsksForOne() {
        // Raw SQL on the view models' own database. It first waits until the default categories
        // are in the table. A DELETE run before seeding finished would leave the defaults to
        // arrive afterwards.
        SupportSQLiteDatabase db = AppDatabase.instance.getOpenHelper().getWritableDatabase();
        waitUntil(() -> {
            try (Cursor count = db.query("SELECT COUNT(*) FROM category")) {
                return count.moveToFirst() && count.getInt(0) > 0;
            }
        });
        db.execSQL("DELETE FROM category");
        expenses.findViewById(R.id.fab_add_expense).performClick();
        AddExpenseActivity add = next(expenses, AddExpenseActivity.class);
        // Waits for the spinner to receive its list and find it empty, so the click below runs
        // with no category to choose.
        waitUntil(() -> add.categorySpinner.getItems() != null && add.categorySpinner.getItems().isEmpty());
        add.expenseCost.setText("20");
        add.expenseDescription.setText("Glue");
        add.addExpenseButton.performClick();
        assertEquals("Choose a category", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(0, expenseRows().size());
    }
}
