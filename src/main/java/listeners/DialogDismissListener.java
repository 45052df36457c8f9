/*
 * Sends each click on by kind, casting target to the type that kind expects.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.norvalin.expense.projectexpensetracker.ui.categories.EditCategoryActivity;
import com.norvalin.expense.projectexpensetracker.ui.project.AddProjectActivity;

/**
 * One click listener for three actions chosen by kind: 0 is EditCategoryActivity's toolbar back,
 * 1 opens AddProjectActivity's date picker and 2 dismisses a dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // target must match kind, an EditCategoryActivity for 0 and an AddProjectActivity for 1,
        // or the cast throws ClassCastException. Every kind other than 0 and 1 treats target as a
        // Dialog.
        switch (kind) {
            case 0:
                ((EditCategoryActivity) target).onBackPressed();
                break;
            case 1:
                AddProjectActivity.showDatePicker((AddProjectActivity) target);
                break;
            default:
                ((Dialog) target).dismiss();
        }
    }
}
