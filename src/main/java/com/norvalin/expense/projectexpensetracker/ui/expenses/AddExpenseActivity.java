/*
 * Screen for adding an expense to one project. The constructor fixes today's year, month and day
 * for the date picker. onCreate binds the views, shows today's date in the format chosen by the
 * stored "format" preference, hooks listeners onto the date views and category spinner, and reads
 * the project id from the launching intent. onClick validates cost and units, requires a chosen
 * category and a description, builds an Expense and launches InsertExpenseTask on the IO
 * dispatcher in the scope of the static ExpenseViewModel on ExpensesActivity. The screen stays
 * open after each attempt and reports the outcome in a toast.
 */
package com.norvalin.expense.projectexpensetracker.ui.expenses;

import app.billing.CategoryViewModel;
import app.billing.ExpenseViewModel;
import app.billing.InsertExpenseTask;
import app.data.Category;
import app.data.Expense;
import app.export.ExpenseReportUtils;
import app.handlers.BackPressClickListener;
import app.handlers.DatePickerClickListener;
import spinner.CategorySpinnerListener;
import listeners.ExpenseDateClickListener;
import listeners.ExpenseListObserver;
import preferences.AppPreferences;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.norvalin.expense.projectexpensetracker.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import android.app.DatePickerDialog;
import app.expenses.ExpenseDateSetListener;

public final class AddExpenseActivity extends AppCompatActivity  implements View.OnClickListener {
    /**
     * Holds the expense's date. onCreate replaces the constructor's instance with a new one set to
     * the current moment, and onClick passes whatever date it holds at click time.
     */
    public Calendar expenseCalendar;
    public TextView startDateView;
    public TextView selectedDateView;
    /**
     * Set once in the constructor and used only as the date picker's starting date.
     */
    public final int currentYear;
    public final int currentMonth;
    public final int currentDay;
    public static List<Category> categories;
    public TextInputEditText expenseCost;
    public TextInputEditText expenseDescription;
    public TextInputEditText expenseUnits;
    public MaterialSpinner categorySpinner;
    public TextView addExpenseButton;
    /**
     * No code in this class assigns it; onClick treats null as no category chosen and refuses to
     * save.
     */
    public String selectedCategory;
    /**
     * Parsed in onCreate from the "project_id" string extra and unboxed in onClick as the
     * expense's project.
     */
    public Integer projectId;
    public static ArrayList<String> categoryNames;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_expense);
        View findViewById = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<Toolbar>(R.id.toolbar)");
        Toolbar toolbar = (Toolbar) findViewById;
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Add project expense");
        }

        toolbar.setNavigationOnClickListener(new BackPressClickListener(this, 1));

        // ViewModelProvider(this) is scoped to this activity, so this is a CategoryViewModel
        // instance separate from the one CategoriesActivity holds. Its categories are observed by
        // ExpenseListObserver for this activity's lifetime.
        new ViewModelProvider(this).get(CategoryViewModel.class).categories.observe(this, new ExpenseListObserver(this));

        View findViewById2 = findViewById(R.id.add_expense_cost);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.add_expense_cost)");
        this.expenseCost = (TextInputEditText) findViewById2;

        View findViewById3 = findViewById(R.id.add_expense_description);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.add_expense_description)");
        this.expenseDescription = (TextInputEditText) findViewById3;

        View findViewById4 = findViewById(R.id.add_expense_units);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.add_expense_units)");
        this.expenseUnits = (TextInputEditText) findViewById4;

        View findViewById5 = findViewById(R.id.add_expense_category);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.add_expense_category)");
        this.categorySpinner = (MaterialSpinner) findViewById5;

        View findViewById6 = findViewById(R.id.add_expense_startdate);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.add_expense_startdate)");
        this.startDateView = (TextView) findViewById6;

        View findViewById7 = findViewById(R.id.date_picked);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.date_picked)");
        this.selectedDateView = (TextView) findViewById7;

        View findViewById8 = findViewById(R.id.add_expense);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.add_expense)");
        this.addExpenseButton = (TextView) findViewById8;

        this.expenseCalendar = Calendar.getInstance();


        // The stored "format" preference is an index into the available date formats
        SharedPreferences sharedPreferences = AppPreferences.preferences;
        Long l;
        // If AppPreferences.preferences is null, l stays null and the checkNotNull below throws,
        // so the preferences must be loaded before this screen opens. A missing key gives 0, the
        // first format.
        if (sharedPreferences != null) {
            l = Long.valueOf(sharedPreferences.getLong("format", 0));
        } else {
            l = null;
        }
        Intrinsics.checkNotNull(l);
        long j = l;
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) ExpenseReportUtils.getDateFormats().get((int) j);
        // A new GregorianCalendar uses the device's default time zone, so the date shown is in
        // local time.
        simpleDateFormat.setTimeZone(new GregorianCalendar().getTimeZone());

        TextView textView = this.selectedDateView;
        if (textView != null) {
            textView.setText(simpleDateFormat.format(this.expenseCalendar.getTime()));
            View view = this.startDateView;
            if (view != null) {
                view.setOnClickListener(new ExpenseDateClickListener(0, this));
                TextView textView2 = this.selectedDateView;
                if (textView2 != null) {
                    textView2.setOnClickListener(new DatePickerClickListener(1, this));
                    MaterialSpinner materialSpinner = this.categorySpinner;
                    if (materialSpinner != null) {
                        materialSpinner.setOnItemSelectedListener(new CategorySpinnerListener(2, this));

                        // The id arrives as a string extra. A missing extra makes checkNotNull
                        // throw and non-numeric text makes parseInt throw NumberFormatException,
                        // so callers must pass a decimal integer string such as "12".
                        String stringExtra = getIntent().getStringExtra("project_id");
                        Intrinsics.checkNotNull(stringExtra);
                        this.projectId = Integer.parseInt(stringExtra);

                        TextView textView3 = this.addExpenseButton;
                        if (textView3 != null) {
                            textView3.setOnClickListener(this);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("addExpense");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("expenseCategory");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectedExDate");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("expenseDate");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectedExDate");
        throw null;
    }

    /**
     * An empty cost or units field falls back to 1. For example, cost "250" with units left empty
     * gives cost 250 and units 1. Non-integer text such as "2.5" makes parseInt throw
     * NumberFormatException, so a toast asks for whole numbers first and nothing is saved.
     */
    @Override
    public void onClick(View v) {
        int costCheck, unitsCheck;

        TextInputEditText textInputEditText = this.expenseCost;
        if (textInputEditText != null) {
            String costText = String.valueOf(textInputEditText.getText());
            String unitsText = String.valueOf(expenseUnits.getText());
            // Both fields are checked before either is parsed, so the parseInt calls below only
            // ever see empty or integer text. toIntOrNull also returns null for values beyond int
            // range, so "3000000000" gets this toast too, while a negative value such as "-5"
            // passes.
            if ((costText.length() > 0 && StringsKt.toIntOrNull(costText) == null) || (unitsText.length() > 0 && StringsKt.toIntOrNull(unitsText) == null)) {
                Toast.makeText(this, "Enter whole numbers for cost and units", Toast.LENGTH_SHORT).show();
                return;
            }
            if (String.valueOf(textInputEditText.getText()).length() == 0 || Intrinsics.areEqual(String.valueOf(expenseCost.getText()), "")) {
                costCheck = 1;

            } else
                costCheck = Integer.parseInt(String.valueOf(expenseCost.getText()));

            String description = String.valueOf(expenseDescription.getText());
            TextInputEditText textInputEditText2 = this.expenseUnits;
            if (textInputEditText2 != null) {
                if (String.valueOf(textInputEditText2.getText()).length() == 0 || Intrinsics.areEqual(String.valueOf(expenseUnits.getText()), "")) {
                    unitsCheck = 1;

                } else
                    unitsCheck = Integer.parseInt(String.valueOf(expenseUnits.getText()));

                String str = this.selectedCategory;
                // Until a category is chosen there is none to file the expense under.
                if (str == null) {
                    Toast.makeText(this, "Choose a category", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (str != null) {
                    String msg = "expense added";

                    // Only the empty string is refused, so a description made only of spaces still
                    // counts.
                    if (!Intrinsics.areEqual(description, "")) {

                        // projectId was set in onCreate; unboxing it here would throw if it were
                        // still null.
                        int ID = projectId;

                        // Cost and units are the checked values or their fallback of 1, and the
                        // category is the chosen name held in str.
                        Expense expense = new Expense(ID, this.expenseCalendar, unitsCheck, costCheck, description, str);
                        // Read from the static field on ExpensesActivity, so that activity must
                        // have set it earlier in this process; otherwise the throw below ends the
                        // click.
                        ExpenseViewModel expenseViewModel = ExpensesActivity.expenseViewModel;
                        if (expenseViewModel != null) {
                            // launch returns at once, so the toast below appears before the insert
                            // finishes.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(expenseViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InsertExpenseTask(expenseViewModel, expense, null));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("expenseViewModel");
                            throw null;
                        }
                    } else {
                        msg = "Enter description";
                    }
                    // One toast reports either outcome. The method returns without finishing the
                    // activity, so the form keeps its entries.
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectedCategory");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("expenseUnits");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("expenseCost");
        throw null;
    }

    /** Opens a date picker on today's date; the picked date goes to ExpenseDateSetListener. */
    public static void showDatePicker(AddExpenseActivity activity) {
        // The picker opens on the constructor's date, not on expenseCalendar, so after a date has
        // been picked it still starts at the day the activity was created. Months are zero-based
        // as in Calendar, which DatePickerDialog also uses.
        new DatePickerDialog(activity, new ExpenseDateSetListener(activity), activity.currentYear, activity.currentMonth, activity.currentDay).show();
    }

    /**
     * Captures the current date once. Because currentYear, currentMonth and currentDay are final,
     * an activity object that stays alive past midnight still offers the earlier day in the
     * picker.
     */
    public AddExpenseActivity() {
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        this.expenseCalendar = instance;
        this.currentYear = instance.get(Calendar.YEAR);
        this.currentMonth = this.expenseCalendar.get(Calendar.MONTH);
        this.currentDay = this.expenseCalendar.get(Calendar.DAY_OF_MONTH);
    }
}
