/*
 * Applies a date chosen in the update-project dialog to the activity's date Calendar and shows it
 * in the picked-date TextView; unlike the add flow, it stores no date string.
 */
package app.datepicker;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.norvalin.expense.projectexpensetracker.ui.project.UpdateProjectActivity;

import kotlin.jvm.internal.Intrinsics;

import app.export.ExpenseReportUtils;

import java.util.Calendar;
import java.util.Date;

public final class UpdateProjectDateListener implements DatePickerDialog.OnDateSetListener {

    public final UpdateProjectActivity activity;

    public UpdateProjectDateListener(UpdateProjectActivity activity){
         this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Calendar calendar = this.activity.date;
        if (calendar != null) {
            // The month arrives zero-based, which is what Calendar.set expects, so it is passed
            // through unchanged.
            calendar.set(year, month, day);
            Calendar calendar2 = this.activity.date;
            if (calendar2 != null) {
                Date time = calendar2.getTime();
                Intrinsics.checkNotNullExpressionValue(time, "date.time");
                // A missing TextView raises Kotlin's uninitialized-property exception only after
                // the Calendar has already been changed.
                TextView textView = this.activity.datePickedView;
                if (textView != null) {
                    ExpenseReportUtils.displayDate(time, textView);
                } else {
                    // The throw null after this call is never reached, because the call itself
                    // throws.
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
