/*
 * Dispatches a click on mode: 0 opens the app's store listing from a SettingsActivity, 1 opens a
 * date picker for an AddProjectActivity, and any other value asks for permission to write storage.
 * The stored activity must be the type that its mode casts to, or onClick throws
 * ClassCastException.
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.datepicker.AddProjectDateListener;
import com.norvalin.expense.projectexpensetracker.SettingsActivity;
import com.norvalin.expense.projectexpensetracker.ui.project.AddProjectActivity;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction, and it selects the branch taken in onClick.
     */
    public final int mode;
    public final Activity context;

    public ClickHandler(Activity requestProjectCtx, int mode) {
        this.mode = mode;
        this.context = requestProjectCtx;
    }

    @Override
    public final void onClick(View view) {
      switch (this.mode) {
    case 0: {
      Context context = (SettingsActivity) this.context;
      int initialValue = SettingsActivity.INITIAL_VALUE;
      Intrinsics.checkNotNullParameter(context, "this$0");

      try {
        // If no app handles the market link, startActivity throws and the web address built from
        // the package name is opened instead.
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details/?id=" + context.getPackageName())));
      } catch (Exception unused) {
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("https://play.google.com?id=").append(context.getPackageName()).toString())));
      }

      return;
    }

    case 1: {
      AddProjectActivity addProjectActivity = (AddProjectActivity) this.context;
      int defaultValue = AddProjectActivity.DEFAULT_VALUE;
      Intrinsics.checkNotNullParameter(addProjectActivity, "this$0");

      // The dialog opens on the activity's current year, month and day, and the picked date goes
      // to AddProjectDateListener.
      DatePickerDialog datePickerDialog = new DatePickerDialog(addProjectActivity, new AddProjectDateListener(addProjectActivity),
              addProjectActivity.currentYear, addProjectActivity.currentMonth, addProjectActivity.currentDay);
      datePickerDialog.show();

      return;
    }

    default: {
      Activity activity = this.context;
      Intrinsics.checkNotNullParameter(activity, "$activity");
      // Request code 0 comes back with the result in the activity's permission callback.
      ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);

      return;
    }
  }
    }
}
