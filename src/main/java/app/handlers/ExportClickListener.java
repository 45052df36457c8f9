/*
 * Click listener with two behaviors chosen by action. 0 opens the date format screen from
 * SettingsActivity; any other value exports the statistics pie chart from ProjectExStatsActivity.
 * The export first checks the external-storage write permission. If it is granted, the chart image
 * is saved under a name built from the project name and the current time. If not, the listener
 * either shows a persistent snackbar offering to enable the permission or requests the permission
 * directly. The owner must match the action's activity type, or the cast fails on click.
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.snackbar.Snackbar;
import com.norvalin.expense.projectexpensetracker.DateFormatActivity;
import com.norvalin.expense.projectexpensetracker.SettingsActivity;
import com.norvalin.expense.projectexpensetracker.ui.stats.ProjectExStatsActivity;

import app.export.ExpenseReportUtils;

public final class ExportClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity owner;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Context settingsActivity = (SettingsActivity) owner;
                int initialValue = SettingsActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");

                settingsActivity.startActivity(new Intent(settingsActivity, DateFormatActivity.class));
                return;

            default:
                ProjectExStatsActivity this$0 = (ProjectExStatsActivity) owner;
                int flags = ProjectExStatsActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // 0 is PackageManager.PERMISSION_GRANTED.
                if (ContextCompat.checkSelfPermission(this$0, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    // Only spaces are stripped, and then epoch milliseconds are appended. For
                    // example, "Home Repair" at 1234 ms gives "HomeRepair1234"; other characters
                    // in the name are kept.
                    String chartName= this$0.getProject().name.replace(" ", "") + System.currentTimeMillis();
                    ExpenseReportUtils.saveChartToGallery(this$0, this$0.getPieChart(), chartName);
                } else{
                    // The chart view anchors the snackbar.
                    PieChart view_ = this$0.getPieChart();
                    // When a rationale is due, a snackbar with an "enable" action is shown;
                    // otherwise permission is requested directly with code 0.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this$0, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            // -2 is Snackbar.LENGTH_INDEFINITE, so the snackbar stays until it is
                            // dismissed or its action is tapped.
                            Snackbar snackbar = Snackbar.make(view_, "Enable write permission to external storage", -2);
                            // Tapping "enable" runs ClickHandler with this activity and action 2.
                            snackbar.setAction("enable", new ClickHandler(this$0, 2));
                            snackbar.show();
                    }
                    else
                    {
                        // Request code 0 identifies this request in the activity's permission
                        // result callback; PermissionClickListener uses 500 for its own request.
                        ActivityCompat.requestPermissions(this$0, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                    }
                }
                return;

        }
    }


    public ExportClickListener(AppCompatActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }}
