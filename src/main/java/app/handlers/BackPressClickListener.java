/*
 * Click listener that sends a back press to its activity. kind decides how target is cast: 0
 * treats it as ProjectFiles, and any other value as AddExpenseActivity. A kind that does not match
 * the activity type throws ClassCastException on click.
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import app.data.Category;

import com.norvalin.expense.projectexpensetracker.ProjectFiles;
import com.norvalin.expense.projectexpensetracker.ui.expenses.AddExpenseActivity;

import java.util.List;

public final class BackPressClickListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;

    @Override
    public final void onClick(View it) {
        switch (kind) {

            case 0:
                ComponentActivity componentActivity = (ProjectFiles) target;
                int defaultValue = ProjectFiles.DEFAULT_VALUE;
                // A null target throws NullPointerException here, before the back press.
                Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                componentActivity.onBackPressed();
                return;

            default:
                ComponentActivity componentActivity2 = (AddExpenseActivity) target;
                List<Category> list = AddExpenseActivity.categories;
                Intrinsics.checkNotNullParameter(componentActivity2, "this$0");
                componentActivity2.onBackPressed();
        }
    }

    /**
     * Arguments are the activity first, then kind, which is the reverse of
     * DatePickerClickListener.
     */
    public BackPressClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        target = activity;
    }
}
