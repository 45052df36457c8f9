/*
 * One listener class serves three buttons, picked by kind. target is cast to Activity before the
 * switch, so every kind needs an Activity target, and a kind outside 1 to 3 does nothing after the
 * cast.
 */
package app.textinput;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import androidx.core.app.ActivityCompat;

import app.export.DismissDialogListener;

import com.norvalin.expense.projectexpensetracker.R;

/**
 * Kind 1 shows Settings' disclaimer dialogue, 2 leaves CategoriesActivity, 3 asks ExpensesActivity
 * for the storage permission with request code 20 (its PDF report's code).
 */
public final class CategoriesBackClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public CategoriesBackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = (Activity) target;
        switch (kind) {
            case 1:
                Dialog dialog = new Dialog(activity);
                // requestWindowFeature must come before setContentView, which is why the title is
                // removed first.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.disclaimer_dialogue);
                // On each tap the OK button hands the dialog and BUTTON_POSITIVE to a new
                // DismissDialogListener.
                dialog.findViewById(R.id.disclaimer_ok).setOnClickListener(
                        ok -> new DismissDialogListener().onClick(dialog, DialogInterface.BUTTON_POSITIVE));
                dialog.show();
                return;
            case 2:
                activity.onBackPressed();
                return;
            case 3:
                // The answer arrives in the activity's onRequestPermissionsResult under code 20.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 20);
                return;
        }
    }
}
