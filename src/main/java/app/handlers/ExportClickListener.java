package app.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.snackbar.Snackbar;
import com.norvalin.expense.projectexpensetracker.DateFormatActivity;
import com.norvalin.expense.projectexpensetracker.SettingsActivity;
import com.norvalin.expense.projectexpensetracker.ui.stats.ProjectExStatsActivity;

import app.export.ExpenseReportUtils;

/**
 * action 0 opens DateFormatActivity; any other value exports the stats pie chart as an image.
 */
public final class ExportClickListener implements View.OnClickListener {
    public final int action;
    public final e.h_2 owner;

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

                // 0 is PackageManager.PERMISSION_GRANTED; only then is the chart saved.
                if (c0.a_2.a(this$0, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    // Appending currentTimeMillis keeps repeated exports of the same project from
                    // reusing a name.
                    String chartName= ma.g_2.w(this$0.getProject().name, " ", "") + System.currentTimeMillis();
                    ExpenseReportUtils.saveChartToGallery(this$0, this$0.getPieChart(), chartName);
                } else{
                    PieChart view_ = this$0.getPieChart();
                    // When b0.b_2.f is true, a snackbar with an "enable" action is shown;
                    // otherwise permission is requested directly with code 0.
                    if (b0.b_2.f(this$0)) {
                            // Duration -2 keeps the snackbar until it is dismissed or its action
                            // is used.
                            Snackbar snackbar = Snackbar.i(view_, "Enable write permission to external storage", -2);
                            snackbar.j("enable", new ClickHandler(this$0, 2));
                            snackbar.k();
                    }
                    else
                    {
                        b0.b_2.e(this$0, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                    }
                }
                return;

        }
    }


    public ExportClickListener(e.h_2 owner, int action) {
        this.action = action;
        this.owner = owner;
    }}
