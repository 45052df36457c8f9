/*
 * Handles a date chosen in the add-project dialog. It stores the date as text on the activity,
 * writes it into the activity's start Calendar, and shows the date in the picked-date TextView.
 */
package app.datepicker;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.norvalin.expense.projectexpensetracker.ui.project.AddProjectActivity;

import kotlin.jvm.internal.Intrinsics;

import app.export.ExpenseReportUtils;

import java.util.Calendar;
import java.util.Date;

public final class AddProjectDateListener implements DatePickerDialog.OnDateSetListener {

   public final AddProjectActivity activity;
    public AddProjectDateListener(AddProjectActivity activity){
       this.activity = activity;
    }
    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // The month arrives zero-based and nothing is padded, so the third month on its seventh
        // day gives "year-2-7".
        String string = year + "-" + month + "-" + day;
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        // The string is saved before the Calendar checks, so it is updated even if a later check
        // throws.
        this.activity.startDateValue = string;
        Calendar calendar = this.activity.startDate;
        if (calendar != null) {
            // Calendar.set also takes a zero-based month, so the Calendar and the string agree.
            calendar.set(year, month, day);
            Calendar calendar2 = this.activity.startDate;
            if (calendar2 != null) {
                Date time = calendar2.getTime();
                Intrinsics.checkNotNullExpressionValue(time, "date.time");
                TextView textView = this.activity.datePickedView;
                if (textView != null) {
                    ExpenseReportUtils.displayDate(time, textView);
                } else {
                    // A null TextView or Calendar raises Kotlin's uninitialized-property
                    // exception; the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("datePicked");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("date");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("date");
            throw null;
        }
    }
}
