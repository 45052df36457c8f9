/*
 * Screen for creating a project from a name, description, estimated cost and start date. The
 * constructor records today's year, month and day. onCreate binds the views, sets startDate to
 * today, shows it as year/month/day text, and attaches click listeners to the date views and the
 * add button. onClick requires all three text fields to be non-empty, then builds a Project around
 * startDate and launches InsertProjectTask with the IO dispatcher in the scope of MainActivity's
 * static AppViewModel. A toast reports either the save or the missing fields.
 */
package com.norvalin.expense.projectexpensetracker.ui.project;

import app.billing.AppViewModel;
import app.billing.InsertProjectTask;
import app.data.Project;
import app.handlers.ClickHandler;
import listeners.DialogDismissListener;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.norvalin.expense.projectexpensetracker.MainActivity;
import com.norvalin.expense.projectexpensetracker.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import android.app.DatePickerDialog;
import app.datepicker.AddProjectDateListener;

public final class AddProjectActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set to today in onCreate and passed to the Project in onClick as it stands at click time.
     */
    public Calendar startDate;
    public TextInputEditText projectName;
    public TextInputEditText projectDescription;
    public TextInputEditText estimatedCost;
    public TextView startDateView;
    public TextView datePickedView;
    public TextView addProjectButton;
    /**
     * Today's date parts, fixed at construction; they seed both the start date and the date
     * picker.
     */
    public final int currentYear;
    public final int currentMonth;
    public final int currentDay;
    /**
     * Text shown in the picked-date view, built in onCreate as year/month/day.
     */
    public String startDateValue;

    /**
     * Only the year, month and day are kept from this Calendar; the instance itself is dropped.
     */
    public AddProjectActivity() {
        Calendar instance = Calendar.getInstance();
        this.currentYear = instance.get(Calendar.YEAR);
        this.currentMonth = instance.get(Calendar.MONTH);
        this.currentDay = instance.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_project);
        View findViewById = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<Toolbar>(R.id.toolbar)");
        setSupportActionBar((Toolbar) findViewById);
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        this.startDate = instance;

        View findViewById2 = findViewById(R.id.add_project_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.add_project_name)");
        this.projectName = (TextInputEditText) findViewById2;
        View findViewById3 = findViewById(R.id.add_project_description);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.add_project_description)");
        this.projectDescription = (TextInputEditText) findViewById3;
        View findViewById4 = findViewById(R.id.add_project_est_cost);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.add_project_est_cost)");
        this.estimatedCost = (TextInputEditText) findViewById4;
        View findViewById5 = findViewById(R.id.add_project_startdate);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.add_project_startdate)");
        this.startDateView = (TextView) findViewById5;
        View findViewById6 = findViewById(R.id.add_project);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.add_project)");
        this.addProjectButton = (TextView) findViewById6;
        View findViewById7 = findViewById(R.id.date_picked);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.date_picked)");
        this.datePickedView = (TextView) findViewById7;
        // Calendar months run from 0, hence the +1, and no field is zero-padded, so month index 2
        // with day 5 is shown as "<year>/3/5".
        String str = this.currentYear + "/" + (this.currentMonth + 1) + "/" + this.currentDay;
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.startDateValue = str;
        Calendar calendar = this.startDate;
        if (calendar != null) {
            // set with three arguments changes only year, month and day, so startDate keeps the
            // hour and minute at which onCreate ran.
            calendar.set(this.currentYear, this.currentMonth, this.currentDay);
            TextView textView = this.datePickedView;
            if (textView != null) {
                String str2 = this.startDateValue;
                if (str2 != null) {
                    textView.setText(str2);
                    View view = this.startDateView;
                    if (view != null) {
                        view.setOnClickListener(new ClickHandler(this, 1));
                        TextView textView2 = this.datePickedView;
                        if (textView2 != null) {
                            textView2.setOnClickListener(new DialogDismissListener(1, this));
                            TextView textView3 = this.addProjectButton;
                            if (textView3 != null) {
                                textView3.setOnClickListener(this);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("addProject");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("datePicked");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("startDate");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("startDateValue");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("datePicked");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("date");
        throw null;
    }

    @Override
    public void onClick(View v) {
        String name, description, estCost;
        // Starts as the success text and is replaced only when a field is empty.
        String msg = "Project added";

        TextInputEditText textInputEditText = this.projectName;
        if (textInputEditText != null) {
            name = String.valueOf(textInputEditText.getText());
            TextInputEditText textInputEditText2 = this.projectDescription;
            if (textInputEditText2 != null) {
                description = String.valueOf(textInputEditText2.getText());
                TextInputEditText textInputEditText3 = this.estimatedCost;
                if (textInputEditText3 != null) {
                    estCost = String.valueOf(textInputEditText3.getText());
                    // Any empty field skips the save and switches the toast to "Enter all fields";
                    // text made only of spaces counts as filled. The estimated cost stays text and
                    // is not parsed, so any characters are accepted.
                    if (Intrinsics.areEqual(description, "") || Intrinsics.areEqual(name, "") || Intrinsics.areEqual(estCost, "")) {
                        msg = "Enter all fields";
                    } else {
                        Calendar calendar = this.startDate;
                        if (calendar != null) {
                            // The last two arguments are the fixed strings "0" and "1" for every
                            // new project.
                            Project project = new Project(name, description, estCost, calendar, "0", "1");
                            // Read from the static field on MainActivity, so that activity must
                            // have set it in this process; otherwise the throw below ends the
                            // click.
                            AppViewModel appViewModel = MainActivity.appViewModel;
                            if (appViewModel != null) {
                                // launch returns at once, so the toast appears before the insert
                                // completes. The job lives in the view model's scope rather than
                                // this activity's.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(appViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InsertProjectTask(appViewModel, project, null));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("appViewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("date");
                            throw null;
                        }
                    }
                    // Shown on both paths. onClick does not finish the activity, so after a save
                    // the form stays open with its entries.
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("estimatedCost");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("projectDescription");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("projectName");
        throw null;
    }


    /** Opens a date picker on today's date; the picked date goes to AddProjectDateListener. */
    public static void showDatePicker(AddProjectActivity activity) {
        // The picker starts on the constructor's date, not on startDate, so it reopens at the day
        // of creation even after another date was picked.
        new DatePickerDialog(activity, new AddProjectDateListener(activity), activity.currentYear, activity.currentMonth, activity.currentDay).show();
    }

    @Override
    public final void onStart() {
        super.onStart();
        TextInputEditText textInputEditText = this.projectName;
        if (textInputEditText != null) {
            textInputEditText.requestFocus();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("projectName");
            throw null;
        }
    }

}
