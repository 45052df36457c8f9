/*
 * Routes a click by action to a SettingsActivity or an UpdateExpenseActivity, stored as a
 * KeyEvent.Callback and cast only when clicked. In the settings case it checks the write
 * permission for the caller or this process. It then either opens the files screen or requests the
 * permission with request code 500.
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;

import com.norvalin.expense.projectexpensetracker.ProjectFiles;
import com.norvalin.expense.projectexpensetracker.SettingsActivity;
import com.norvalin.expense.projectexpensetracker.ui.expenses.UpdateExpenseActivity;

/**
 * action 0 opens the files screen from SettingsActivity, 1 leaves UpdateExpenseActivity, and other
 * values do nothing.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Typed as KeyEvent.Callback, which every Activity implements, so one field can hold either
     * screen.
     */
    public final KeyEvent.Callback owner;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SettingsActivity this$1 = (SettingsActivity) owner;
                int initialValue = SettingsActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                // The comparison with 0 (PERMISSION_GRANTED) is turned into 1 or 0 and tested
                // against 0, so this is a plain granted check.
                if ((this$1.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0 ? 1 : 0) != 0) {
                    this$1.startActivity(new Intent(this$1, ProjectFiles.class));
                }
                 else {
                    // Request code 500 lets the activity's result callback tell this request
                    // apart; ExportClickListener uses 0 for its own.
                    ActivityCompat.requestPermissions(this$1, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, 500);
                }
                return;

            case 1:
                ComponentActivity this$2 = (UpdateExpenseActivity) owner;
                int defaultValue = UpdateExpenseActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                this$2.onBackPressed();
                return;
            }
    }


    /**
     * Arguments are the owner first, then action.
     */
    public PermissionClickListener(KeyEvent.Callback callback, int action) {
        this.action = action;
        this.owner = callback;
    }
}
