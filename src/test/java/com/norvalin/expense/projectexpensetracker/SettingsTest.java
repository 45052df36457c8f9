/*
 * Robolectric tests of the settings screen and the screens it opens: currency and date formats,
 * the whole-app CSV and PDF exports, the list of exported files, the two links and the disclaimer.
 * Each test starts from a fresh MainActivity and creates data through the Screens helpers, which
 * wait for background database work. It then opens SettingsActivity from the menu and checks what
 * the screens show or which files land in Documents/expenses on the emulated external storage.
 * Exports depend on two pieces of state set up here: the is_subscribed preference and the storage
 * permission grant. Without the first, the purchase screen opens. Without the second, the
 * permission is requested first, with code 40 for the PDF export and 20 for the CSV export.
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

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CurrencyAdapter;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.norvalin.expense.projectexpensetracker.ui.expenses.ExpensesActivity;
import com.norvalin.expense.projectexpensetracker.viewmodels.UnlimitedprojoActivity;
import com.opencsv.CSVReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import preferences.AppPreferences;

/** Settings, opened from the start screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {
    private MainActivity main;

    @Before
    public void start() throws Exception {
        // Every test gets a fresh start screen, and projects, expenses and settings are all
        // reached from it.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private ActivityController<SettingsActivity> openSettings() {
        // clickMenuItem calls the activity's options-item handler. The intent it sent is then used
        // to build SettingsActivity, so any extras carry over.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup();
    }

    private static void subscribe() {
        // commit writes synchronously, so the subscription flag is stored before any export button
        // is clicked.
        AppPreferences.preferences.edit().putBoolean("is_subscribed", true).commit();
    }

    private static void grantStorage() {
        // Grants the permission on the shadow application, so the app's later permission checks
        // see it as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static File exportFolder() {
        // The export tests look for files in Documents/expenses under Robolectric's external
        // storage directory.
        return new File(Environment.getExternalStorageDirectory(), "Documents/expenses");
    }

    /** Waits until an export of that kind is finished, and gives its file. */
    private static File exported(SettingsActivity settings, String extension) {
        // A one-element array lets the lambda hand the found file back out.
        File[] found = new File[1];
        waitUntil(() -> {
            File[] files = exportFolder().listFiles((dir, name) -> name.endsWith(extension));
            // listFiles gives null while the folder does not exist yet, which counts as not
            // finished.
            found[0] = files == null || files.length == 0 ? null : files[0];
            // A file alone is not enough. It must have bytes and the progress bar must be hidden,
            // which is taken as the sign that the export finished writing.
            return found[0] != null && found[0].length() > 0 && settings.progressBar.getVisibility() == View.GONE;
        });
        return found[0];
    }

    private static void tapRow(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        // Scrolling first makes the target row one of the bound children. rows(list) then lays out
        // the list, so the view holder exists to be clicked.
        list.scrollToPosition(position);
        rows(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Picking an entry is expected to close the picker screen.
        assertTrue(screen.isFinishing());
    }

    private static Intent started(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void currencyAndDateFormatChangeThePreviewsAndTheExpenseRows() {
        ExpensesActivity expenses = Screens.openNewProject(main, "Kitchen", "5000");
        addExpense(expenses, "250", "2", "Cupboard");
        // rows returns only laid-out rows, so one row means the expense has been saved and shown.
        waitUntil(() -> rows(expenses, R.id.expense_recycler).size() == 1);
        ActivityController<SettingsActivity> controller = openSettings();
        SettingsActivity settings = controller.get();

        settings.currentCurrencyView.performClick();
        CurrencyFormatActivity currencies = next(settings, CurrencyFormatActivity.class);
        RecyclerView currencyList = currencies.findViewById(R.id.currency_recycler);
        // The euro row is found by its position in the adapter's currency list, not by its text.
        int euro = ((CurrencyAdapter) currencyList.getAdapter()).getCurrencies().indexOf(Currency.getInstance("EUR"));
        tapRow(currencies, R.id.currency_recycler, euro);
        settings.currentDateView.performClick();
        // Position 3 in the date format list is expected to be yyyy-MM-dd, as the assertions below
        // check.
        tapRow(next(settings, DateFormatActivity.class), R.id.date_format_recycler, 3);
        // The chosen values are checked only after the settings screen is paused and resumed,
        // where they are expected to be read again.
        controller.pause().resume();

        // The expense was added today, so both the date preview and the expense row show today's
        // date in the new format.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertEquals("EUR", settings.currentCurrencyView.getText().toString());
        // The preview shows 2,500 in euro format. The expense row below shows 250 × 2 units = 500,
        // as €500.00.
        assertEquals("€2,500.00", settings.previewCurrencyView.getText().toString());
        assertEquals("yyyy-MM-dd", settings.currentDateView.getText().toString());
        assertEquals(today, settings.previewDateView.getText().toString());
        // A new ExpensesActivity built from the same intent binds its rows afresh with the new
        // formats.
        ExpensesActivity again = Screens.start(ExpensesActivity.class, expenses.getIntent());
        waitUntil(() -> rows(again, R.id.expense_recycler).size() == 1);
        String row = rows(again, R.id.expense_recycler).get(0);
        assertTrue(row, row.contains("€500.00") && row.contains(today));
    }

    @Test
    public void aSubscribersExportsHoldEveryProjectWithItsTotal() throws Exception {
        subscribe();
        ExpensesActivity kitchen = Screens.openNewProject(main, "Kitchen", "5000");
        addExpense(kitchen, "250", "3", "Cupboard");
        waitUntil(() -> rows(kitchen, R.id.expense_recycler).toString().contains("Cupboard"));
        ExpensesActivity garden = Screens.openNewProject(main, "Garden", "800");
        addExpense(garden, "40", "2", "Seeds");
        waitUntil(() -> rows(garden, R.id.expense_recycler).toString().contains("Seeds"));
        grantStorage();
        SettingsActivity settings = openSettings().get();

        settings.downloadAllCsvView.performClick();
        List<String[]> lines;
        try (CSVReader reader = new CSVReader(new FileReader(exported(settings, ".csv")))) {
            lines = reader.readAll();
        }
        // The parsed rows are joined again with commas and newlines so the checks can use plain
        // text and regexes.
        String csv = String.join("\n", lines.stream().map(line -> String.join(",", line)).toArray(String[]::new));
        // (?s) lets .* span lines. The expense line must end with its description, one other
        // field, units, unit cost and line total, here 3 × 250.00 = 750.00, followed by a newline.
        assertTrue(csv, csv.contains(",Kitchen,") && csv.matches("(?s).*,Cupboard,[^,]+,3,250.00,750.00\n.*"));
        assertTrue(csv, csv.contains(",Garden,") && csv.matches("(?s).*,Seeds,[^,]+,2,40.00,80.00\n.*"));
        // Each project gets its own Total Cost line, and the grand total adds them: 750.00 + 80.00
        // = 830.00.
        assertTrue(csv, csv.contains("Total Cost,750.00") && csv.contains("Total Cost,80.00") && csv.contains("Grand Total,830.00"));

        settings.downloadAllPdfView.performClick();
        // Only the first page's text is read, so both projects must fit on page one.
        String pdf = new PdfTextExtractor(new PdfReader(exported(settings, ".pdf").getPath())).getTextFromPage(1);
        assertTrue(pdf, pdf.contains("All Projects") && pdf.contains("Cupboard") && pdf.contains("Seeds"));
        // Two occurrences of "Project Total" inside the text split it into three pieces, one
        // occurrence per project.
        assertTrue(pdf, pdf.contains("Kitchen") && pdf.contains("Garden") && pdf.split("Project Total").length == 3);
        assertTrue(pdf, pdf.contains("750.00") && pdf.contains("80.00"));
    }

    @Test
    public void withoutTheStoragePermissionThePdfExportAsksForItFirst() {
        subscribe();
        SettingsActivity settings = openSettings().get();
        // With the subscription on but no grant, the click is expected to request the permission
        // instead of exporting.
        settings.downloadAllPdfView.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();
        // Code 40 belongs to the PDF export. The CSV export uses 20, as in the test of repeated
        // exports below.
        assertEquals(40, request.requestCode);
        grantStorage();
        // Robolectric does not deliver permission results by itself. The test grants the
        // permission and calls the result handler directly, where 0 is
        // PackageManager.PERMISSION_GRANTED.
        settings.onRequestPermissionsResult(40, request.requestedPermissions, new int[]{0});
        assertTrue(exported(settings, ".pdf").exists());
    }

    @Test
    public void aNonSubscribersExportsOpenThePurchaseScreen() {
        grantStorage();
        SettingsActivity settings = openSettings().get();
        settings.downloadAllCsvView.performClick();
        started(settings, UnlimitedprojoActivity.class);
        settings.downloadAllPdfView.performClick();
        started(settings, UnlimitedprojoActivity.class);
        // Neither click may have written anything, and the missing folder shows that.
        assertFalse(exportFolder().exists());
    }

    @Test
    public void theFilesScreenListsOpensAndDeletesTheExports() throws Exception {
        // mkdirs returns false when the folder already exists, so this also checks that the test
        // starts with no exports.
        assertTrue(exportFolder().mkdirs());
        File older = new File(exportFolder(), "All_Projects_1.csv");
        File newer = new File(exportFolder(), "All_Projects_2.pdf");
        Files.write(older.toPath(), "a".getBytes());
        Files.write(newer.toPath(), "b".getBytes());
        // The timestamps fix the order: the newer file is expected in the first row.
        assertTrue(older.setLastModified(1_000_000L) && newer.setLastModified(2_000_000L));
        grantStorage();
        SettingsActivity settings = openSettings().get();
        settings.filesView.performClick();
        ProjectFiles files = next(settings, ProjectFiles.class);

        List<String> shown = rows(files, R.id.files_recycler);
        assertEquals(2, shown.size());
        assertTrue(shown.toString(), shown.get(0).contains(newer.getName()) && shown.get(1).contains(older.getName()));
        RecyclerView list = files.findViewById(R.id.files_recycler);
        list.getChildAt(0).performClick();
        Intent view = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is handed to viewers through a content URI from the app's FileProvider, not as
        // a file path.
        assertEquals("content", view.getData().getScheme());
        assertEquals(files.getPackageName() + ".fileprovider", view.getData().getAuthority());
        // Deleting the second row, which is the older file, must remove only that file from disk.
        list.getChildAt(1).findViewById(R.id.file_delete).performClick();
        assertFalse(older.exists());
        assertTrue(newer.exists());
    }

    @Test
    public void privacyAndRateOpenTheirLinks() {
        SettingsActivity settings = openSettings().get();
        settings.privacyView.performClick();
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(settings.getString(R.string.privacy_policy_url), privacy.getDataString());
        settings.rateView.performClick();
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store link is expected in exactly this form, with the app's package name.
        assertEquals("market://details/?id=" + settings.getPackageName(), rate.getDataString());
    }

    @Test
    public void theDisclaimerShowsUntilItsButtonIsTapped() {
        SettingsActivity settings = openSettings().get();
        settings.disclaimerView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Screens.text reads a TextView's whole text, so the dialog must show the disclaimer
        // string unchanged.
        assertEquals(settings.getString(R.string.disclaimer),
                Screens.text(dialog.findViewById(R.id.disclaimer_text)));
        dialog.findViewById(R.id.disclaimer_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Counts the exports with that extension, giving zero before the folder exists.
     */
    private static int count(String extension) {
        File[] files = exportFolder().listFiles((dir, name) -> name.endsWith(extension));
        return files == null ? 0 : files.length;
    }

    @Test
    public void eachExportRunsOnceAndNotAgainWhenTheDataChanges() {
        subscribe();
        SettingsActivity settings = openSettings().get();
        // Both clicks come before the grant, so each only asks for the permission. The two results
        // below then start one PDF export and one CSV export.
        settings.downloadAllPdfView.performClick();
        settings.downloadAllCsvView.performClick();
        grantStorage();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        settings.onRequestPermissionsResult(40, storage, new int[]{0});
        settings.onRequestPermissionsResult(20, storage, new int[]{0});
        // The wait also covers the progress bar, so no export is still running when the next click
        // comes.
        waitUntil(() -> count(".pdf") == 1 && count(".csv") == 1 && settings.progressBar.getVisibility() == View.GONE);
        settings.downloadAllPdfView.performClick();
        waitUntil(() -> count(".pdf") == 2 && settings.progressBar.getVisibility() == View.GONE);
        settings.downloadAllCsvView.performClick();
        waitUntil(() -> count(".csv") == 2 && settings.progressBar.getVisibility() == View.GONE);
        // Adding a project changes the data the exports read. settle then gives any export set off
        // by that change time to write a file, and the counts must stay at two each.
        Screens.addProject(main, "Porch", "Boards", "300");
        waitUntil(() -> rows(main, R.id.project_recycler).toString().contains("Porch"));
        Screens.settle();
        assertEquals(2, count(".pdf"));
        assertEquals(2, count(".csv"));
    }

    @Test
    public void aCsvExportWhoseFolderCannotBeMadeSaysSo() throws Exception {
        subscribe();
        grantStorage();
        // A plain file named Documents takes the folder's place, so Documents/expenses cannot be
        // created and the CSV export must fail.
        Files.write(new File(Environment.getExternalStorageDirectory(), "Documents").toPath(), "a".getBytes());
        SettingsActivity settings = openSettings().get();
        settings.downloadAllCsvView.performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Failed to create directory.Make sure to enable file permissions.", ShadowToast.getTextOfLatestToast());
        // The failure must also hide the progress bar.
        assertEquals(View.GONE, settings.progressBar.getVisibility());
    }

    @Test
    public void aSavedFileWithNoAppToViewItSaysSo() throws Exception {
        assertTrue(exportFolder().mkdirs());
        Files.write(new File(exportFolder(), "All_Projects_1.csv").toPath(), "a".getBytes());
        grantStorage();
        SettingsActivity settings = openSettings().get();
        settings.filesView.performClick();
        ProjectFiles files = next(settings, ProjectFiles.class);
        // Laying out the list makes the row exist so it can be clicked.
        rows(files, R.id.files_recycler);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent, as on a device with no viewer. By default, Robolectric accepts any
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ((RecyclerView) files.findViewById(R.id.files_recycler)).getChildAt(0).performClick();
        assertEquals("No app found to open this file", ShadowToast.getTextOfLatestToast());
    }
}
