/*
 * Tests the stats screen for one project. Setup inserts three expenses through the expenses
 * screen's static view model on the IO dispatcher. It then waits for them to appear, opens stats
 * from the menu, and waits for two category rows and two day rows. The tests check the total, the
 * chart entries, the ordered day list, the per-category drill-down, the PNG export with and
 * without a granted permission, and the summary PDF. written searches a folder tree for exported
 * files by extension.
 */
package com.norvalin.expense.projectexpensetracker;

import static com.norvalin.expense.projectexpensetracker.Screens.next;
import static com.norvalin.expense.projectexpensetracker.Screens.rows;
import static com.norvalin.expense.projectexpensetracker.Screens.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.ExpenseViewModel;
import app.billing.InsertExpenseTask;
import app.data.Expense;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.norvalin.expense.projectexpensetracker.ui.expenses.ExpensesActivity;
import com.norvalin.expense.projectexpensetracker.ui.stats.ExpenseCategoryActivity;
import com.norvalin.expense.projectexpensetracker.ui.stats.ProjectExStatsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Project stats: a project with expenses in two categories on two days, opened from the
 * expenses screen's menu. Native graphics, so the chart really draws and its PNG is a real image.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProjectStatsTest extends AppTest {
    /**
     * Supplies the running test's method name, which the setup folds into the project name.
     */
    @Rule
    public final TestName test = new TestName();
    private ExpensesActivity expenses;
    /**
     * The stats screen opened in setup, shared by every test.
     */
    private ProjectExStatsActivity stats;

    /**
     * clear() resets every field, seconds and milliseconds included, before the date is set. Same
     * day and hour therefore always give the same instant. The two Plants expenses differ only in
     * hour, so they still fall on one day.
     */
    private static Calendar at(int day, int hour) {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(2024, Calendar.MARCH, day, hour, 0);
        return date;
    }

    /** Furniture: 3 x 250 on the 6th; Plants: 1 x 100 and 2 x 40 at two times of the 5th. */
    @Before
    public void openStatsOfAProjectWithExpenses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The view models' database outlives a test here, so each test's project has its own name.
        expenses = Screens.openNewProject(main, "Garden " + test.getMethodName(), "5000");
        // The project id travels in the intent as a string extra, so it is parsed back to an int.
        int projectId = Integer.parseInt(expenses.getIntent().getStringExtra("project_id"));
        // Inserting through the screen's own view model writes to the database its list observes.
        ExpenseViewModel viewModel = ExpensesActivity.expenseViewModel;
        for (Expense expense : new Expense[]{
                new Expense(projectId, at(6, 12), 3, 250, "Bench", "Furniture"),
                new Expense(projectId, at(5, 9), 1, 100, "Seeds", "Plants"),
                new Expense(projectId, at(5, 17), 2, 40, "Pots", "Plants")}) {
            // launch doesn't wait, and the three inserts may finish in any order. The waitUntil
            // that follows is what ensures they have all landed.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new InsertExpenseTask(viewModel, expense, null));
        }
        waitUntil(() -> rows(expenses, R.id.expense_recycler).size() == 3);
        shadowOf(expenses).clickMenuItem(R.id.action_stats);
        stats = next(expenses, ProjectExStatsActivity.class);
        // Two categories (Furniture, Plants) and two days (the 5th and the 6th) must both be shown
        // before any test reads them.
        waitUntil(() -> rows(stats, R.id.expense_recycler).size() == 2 && rows(stats, R.id.day_expense_recycler).size() == 2);
    }

    @Test
    public void showsTheTotalTheChartByCategoryAndTheDaysInOrder() {
        TextView total = stats.findViewById(R.id.total);
        // 3 x 250 + 1 x 100 + 2 x 40 = 750 + 100 + 80 = 930.00.
        assertTrue(total.getText().toString(), total.getText().toString().contains("930.00"));

        PieDataSet slices = stats.getPieChart().getData().getDataSet();
        // A TreeMap sorts the entries by label, so the comparison doesn't depend on slice order.
        TreeMap<String, Float> chart = new TreeMap<>();
        for (int i = 0; i < slices.getEntryCount(); i++) {
            chart.put(slices.getEntryForIndex(i).getLabel(), slices.getEntryForIndex(i).getValue());
        }
        // Furniture is 3 x 250 = 750. Plants sums the two expenses, 100 + 80 = 180.
        assertEquals("{Furniture=750.0, Plants=180.0}", chart.toString());

        String categories = rows(stats, R.id.expense_recycler).toString();
        assertTrue(categories, categories.contains("Furniture | $750.00") && categories.contains("Plants | $180.00"));

        List<String> days = rows(stats, R.id.day_expense_recycler);
        // The 5th comes first even though the 6th's expense was inserted first. Its two Plants
        // expenses, at 9 and 17, merge into one $180.00 row.
        assertEquals("[2024/03/05 | $180.00, 2024/03/06 | $750.00]", days.toString());
    }

    @Test
    public void aCategoryRowListsJustItsExpensesAndTheirTotal() {
        RecyclerView categories = stats.findViewById(R.id.expense_recycler);
        // Called for its effect before children are read by index; the returned list is not used.
        rows(categories);
        for (int i = 0; i < categories.getChildCount(); i++) {
            // Finds the Plants row by its text rather than by position, since the row order isn't
            // assumed.
            if (Screens.text(categories.getChildAt(i)).contains("Plants")) {
                categories.getChildAt(i).performClick();
            }
        }
        ExpenseCategoryActivity category = next(stats, ExpenseCategoryActivity.class);
        waitUntil(() -> rows(category, R.id.expense_recycler).size() == 2);
        String listed = rows(category, R.id.expense_recycler).toString();
        // Only the two Plants expenses are listed, Bench is not, and their total is 100 + 80.
        assertTrue(listed, listed.contains("Seeds") && listed.contains("Pots") && !listed.contains("Bench"));
        assertEquals("Total: $180.00", ((TextView) category.findViewById(R.id.total)).getText().toString());
    }

    @Test
    public void theChartIsSavedToTheGalleryAsAnImageOfItsSlices() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        stats.findViewById(R.id.download_pie).performClick();
        // Looks through DCIM and all its subfolders, because the exact folder under it isn't
        // assumed.
        List<File> images = written(new File(Environment.getExternalStorageDirectory(), "DCIM"), ".png");
        assertEquals(1, images.size());
        BufferedImage image = ImageIO.read(images.get(0));
        // The saved image has the pie chart view's width.
        assertEquals(stats.getPieChart().getWidth(), image.getWidth());
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        // Each of the first two material colours must appear as an exact pixel value, one for each
        // of the two slices.
        for (int color : new int[]{ColorTemplate.MATERIAL_COLORS[0], ColorTemplate.MATERIAL_COLORS[1]}) {
            assertTrue("a slice in " + Integer.toHexString(color), Arrays.stream(pixels).anyMatch(p -> p == color));
        }
    }

    @Test
    public void withoutTheStoragePermissionSavingTheChartAsksForItAndSavesOnceGranted() throws Exception {
        stats.findViewById(R.id.download_pie).performClick();
        // With no permission granted, the click asks for write storage with request code 0, and
        // nothing is written anywhere on external storage.
        String[] asked = shadowOf(stats).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
        assertEquals(0, shadowOf(stats).getLastRequestedPermission().requestCode);
        assertEquals(0, written(Environment.getExternalStorageDirectory(), ".png").size());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The shadow grants the permission first. The test then invokes the result callback itself
        // with the same code 0 and a granted result, which leads to the save.
        stats.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, written(new File(Environment.getExternalStorageDirectory(), "DCIM"), ".png").size());
    }

    @Test
    public void theSummaryPdfNamesTheProjectAndItsCategoryTotals() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(stats).clickMenuItem(R.id.action_download);
        // Searches all of external storage, as the PDF's folder isn't assumed here.
        List<File> pdfs = written(Environment.getExternalStorageDirectory(), ".pdf");
        assertEquals(1, pdfs.size());
        String text = new PdfTextExtractor(new PdfReader(pdfs.get(0).getPath())).getTextFromPage(1);
        // The project name begins with "Garden", and the test method's name follows it.
        assertTrue(text, text.contains("Garden") && text.contains("Summary"));
        assertTrue(text, text.contains("Furniture") && text.contains("750") && text.contains("Plants") && text.contains("180"));
    }

    /**
     * Files.walk visits the folder and every subfolder. The try-with-resources block closes the
     * stream once the list is collected.
     */
    private static List<File> written(File folder, String extension) throws Exception {
        try (Stream<Path> files = Files.walk(folder.toPath())) {
            return files.map(Path::toFile).filter(f -> f.getName().endsWith(extension)).collect(Collectors.toList());
        }
    }
}
