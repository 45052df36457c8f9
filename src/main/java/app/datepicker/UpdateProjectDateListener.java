package app.datepicker;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.norvalin.expense.projectexpensetracker.ui.project.UpdateProjectActivity;

import ga.j_2;

import app.export.ExpenseReportUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Unlike the add-project listener, this stores no date string; only the calendar and its shown
 * text change.
 */
public final class UpdateProjectDateListener implements DatePickerDialog.OnDateSetListener {

    public final UpdateProjectActivity activity;

    public UpdateProjectDateListener(UpdateProjectActivity activity){
         this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        j_2.e(this.activity, "this$0");
        Calendar calendar = this.activity.date;
        // A null date or datePicked ends in throw null, and the shown text stays as it was.
        if (calendar != null) {
            // The zero-based picker month matches Calendar.set, so it is passed through; the
            // time-of-day fields are unchanged.
            calendar.set(year, month, day);
            Calendar calendar2 = this.activity.date;
            if (calendar2 != null) {
                Date time = calendar2.getTime();
                j_2.d(time, "date.time");
                TextView textView = this.activity.datePicked;
                if (textView != null) {
                    ExpenseReportUtils.displayDate(time, textView);
                } else {
                    j_2.g("datePicked");
                    throw null;
                }
            } else {
                j_2.g("date");
                throw null;
            }
        } else {
            j_2.g("date");
            throw null;
        }
    }
}
