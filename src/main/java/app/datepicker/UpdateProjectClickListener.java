/*
 * On click, opens a date dialog preset to the activity's initial year, month and day, and
 * UpdateProjectDateListener receives the chosen date.
 */
package app.datepicker;

import android.app.DatePickerDialog;
import android.view.View;

import com.norvalin.expense.projectexpensetracker.ui.project.UpdateProjectActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateProjectClickListener implements View.OnClickListener{

    public final UpdateProjectActivity activity;

    public UpdateProjectClickListener(UpdateProjectActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        // Throws if activity is null, before any dialog is built.
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        new DatePickerDialog(this.activity, new UpdateProjectDateListener(this.activity), this.activity.getInitialYear(), this.activity.getInitialMonth(), this.activity.getInitialDay()).show();
    }
}
