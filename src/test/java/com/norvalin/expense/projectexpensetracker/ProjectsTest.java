/*
 * Exercises the main project list: adding, validating, editing and deleting projects, the colour
 * of current spending, the add form's starting date, and how estimates are shown. Each test starts
 * with a fresh MainActivity. The helpers add a project through Screens, read rows as text, wait
 * for a row count, and open the first row's edit screen. Writes land asynchronously, so every
 * check on the list first waits until the rows reflect the change.
 */
package com.norvalin.expense.projectexpensetracker;

import static com.norvalin.expense.projectexpensetracker.Screens.next;
import static com.norvalin.expense.projectexpensetracker.Screens.rows;
import static com.norvalin.expense.projectexpensetracker.Screens.settle;
import static com.norvalin.expense.projectexpensetracker.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalin.expense.projectexpensetracker.ui.expenses.ExpensesActivity;
import com.norvalin.expense.projectexpensetracker.ui.project.AddProjectActivity;
import com.norvalin.expense.projectexpensetracker.ui.project.UpdateProjectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProjectsTest extends AppTest {
    private MainActivity main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void addProject(String name, String description, String cost) {
        Screens.addProject(main, name, description, cost);
    }

    private List<String> projectRows() {
        return rows(main, R.id.project_recycler);
    }

    /**
     * Inserts and deletes finish off the main thread, so the list is polled until it has the
     * expected number of rows.
     */
    private void waitForRows(int count) {
        waitUntil(() -> projectRows().size() == count);
    }

    private UpdateProjectActivity editFirstProject() {
        RecyclerView list = main.findViewById(R.id.project_recycler);
        // Clicks the edit button inside the row. Clicking the row itself opens the expenses screen
        // instead, as spendingOverTheEstimateIsRed does.
        list.getChildAt(0).findViewById(R.id.project_edit).performClick();
        return next(main, UpdateProjectActivity.class);
    }

    @Test
    public void addedProjectsAreListed() {
        addProject("Kitchen", "New cupboards", "5000");
        addProject("Roof", "Tiles", "800");
        waitForRows(2);
        String rows = projectRows().toString();
        assertTrue(rows, rows.contains("Kitchen") && rows.contains("New cupboards"));
        assertTrue(rows, rows.contains("Roof") && rows.contains("800"));
    }

    @Test
    public void aProjectWithAnEmptyFieldIsNotAdded() {
        // The empty description alone is enough to block the save.
        addProject("Garden", "", "300");
        assertEquals("Enter all fields", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(0, projectRows().size());
    }

    @Test
    public void editingAProjectShowsTheNewNameAndDate() {
        addProject("Shed", "Wood", "900");
        waitForRows(1);
        UpdateProjectActivity edit = editFirstProject();
        assertEquals("Shed", edit.projectNameInput.getText().toString());
        edit.projectNameInput.setText("Garden shed");
        edit.datePickedView.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so 0 is January and the row shows 2024/01/15.
        picker.updateDate(2024, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the picker's date callback has updated the edit screen before it
        // saves.
        ShadowLooper.idleMainLooper();
        edit.addProjectView.performClick();
        waitUntil(() -> projectRows().toString().contains("Garden shed"));
        assertTrue(projectRows().toString(), projectRows().get(0).contains("2024/01/15"));
        // A later edit of the name alone keeps that start date.
        UpdateProjectActivity again = editFirstProject();
        again.projectNameInput.setText("Tool shed");
        again.addProjectView.performClick();
        waitUntil(() -> projectRows().toString().contains("Tool shed"));
        assertTrue(projectRows().toString(), projectRows().get(0).contains("2024/01/15"));
    }

    @Test
    public void deletingAProjectRemovesItsRow() {
        addProject("Fence", "Posts", "400");
        waitForRows(1);
        UpdateProjectActivity edit = editFirstProject();
        shadowOf(edit).clickMenuItem(R.id.action_delete);
        waitForRows(0);
    }

    @Test
    public void spendingOverTheEstimateIsRed() {
        // The estimate is 100 and the expense is 2 x 60 = 120, which goes over it.
        addProject("Bath", "Tiles", "100");
        waitForRows(1);
        RecyclerView list = main.findViewById(R.id.project_recycler);
        // The colour before any expense, kept as the baseline the wait compares against.
        int normal = spendingColor(0);
        list.getChildAt(0).performClick();
        Screens.addExpense(next(main, ExpensesActivity.class), "60", "2", "Tiles");
        waitUntil(() -> spendingColor(0) != normal);
        int red = main.getResources().getColor(R.color.red);
        assertEquals(red, spendingColor(0));
        // Checks that the colour really is red, whatever the resource defines.
        assertTrue(Color.red(spendingColor(0)) > 150);
        // A newer project takes the first row, whose view showed the red one before.
        addProject("Hall", "Paint", "5000");
        waitUntil(() -> projectRows().size() == 2 && projectRows().get(0).contains("Hall"));
        // Lets the list rebind its views before their colours are read.
        settle();
        assertTrue(spendingColor(0) != red);
        assertEquals(red, spendingColor(1));
    }

    @Test
    public void theAddFormStartsOnTodaysDate() {
        main.findViewById(R.id.fab_add_project).performClick();
        AddProjectActivity add = next(main, AddProjectActivity.class);
        Calendar today = Calendar.getInstance();
        // Month and day have no zero padding here, so March 5 2024 reads "2024/3/5", unlike the
        // list's 2024/03/05.
        assertEquals(today.get(Calendar.YEAR) + "/" + (today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.DAY_OF_MONTH),
                add.datePickedView.getText().toString());
    }

    @Test
    public void anEstimateWithCentsIsListedInWholeUnits() {
        addProject("Porch", "Boards", "99.50");
        waitForRows(1);
        settle();
        // An estimate of 99.50 is listed as 99.00: the cents are dropped, then the value is shown
        // with two decimals.
        assertTrue(projectRows().toString(), projectRows().get(0).contains("99.00"));
    }

    private int spendingColor(int row) {
        RecyclerView list = main.findViewById(R.id.project_recycler);
        // Called for its effect before the child at that index is read.
        rows(list);
        return ((TextView) list.getChildAt(row).findViewById(R.id.project_current_spending)).getCurrentTextColor();
    }
}
