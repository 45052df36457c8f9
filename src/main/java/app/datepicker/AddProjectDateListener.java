package app.datepicker;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.norvalin.expense.projectexpensetracker.ui.project.AddProjectActivity;

import ga.j_2;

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
        j_2.e(this.activity, "this$0");
        // The month is stored as the picker gives it, zero-based, so month 2 and day 5 give
        // "...-2-5".
        String string = year + "-" + month + "-" + day;
        j_2.e(string, "<set-?>");
        // Written before the null checks below, so it is kept even if one of them throws.
        this.activity.startDateValue = string;
        Calendar calendar = this.activity.date;
        // A null date or datePicked ends in throw null, and the shown text is not updated.
        if (calendar != null) {
            // Only year, month and day change; the time-of-day fields keep their earlier values.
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
