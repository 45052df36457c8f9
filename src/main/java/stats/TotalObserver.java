/*
 * The observed list drives three outputs in turn: the summed total, kept in the shared Ref and
 * shown through formatCurrency, a pie data set coloured from MATERIAL_COLORS, and
 * ExpenseAdapter2's rows.
 */
package stats;

import androidx.lifecycle.Observer;

import app.adapters.ExpenseAdapter2;
import app.data.CategoryExpenseTotal;
import app.export.ExpenseReportUtils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.norvalin.expense.projectexpensetracker.ui.stats.ProjectExStatsActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Receives a project's per-category totals: keeps them on the activity for the summary PDF, shows
 * their sum, gives the pie chart one slice per category and hands the rows to the category list.
 */
public final class TotalObserver implements Observer<List<CategoryExpenseTotal>> {
    public final ProjectExStatsActivity activity;
    public final Ref.ObjectRef<Object> total;
    public final ExpenseAdapter2 adapter;

    public TotalObserver(ProjectExStatsActivity activity, Ref.ObjectRef<Object> total, ExpenseAdapter2 adapter) {
        this.activity = activity;
        this.total = total;
        this.adapter = adapter;
    }

    @Override
    public void onChanged(List<CategoryExpenseTotal> totals) {
        activity.setExpenseTotal(totals);
        // For example, totals of 10 and 30 give slices of 10 and 30 and a sum of 40, shown as
        // "Total: " followed by formatCurrency(40).
        int sum = 0;
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (CategoryExpenseTotal categoryTotal : totals) {
            sum += categoryTotal.total;
            entries.add(new PieEntry(categoryTotal.total, categoryTotal.category));
        }
        // total.element holds the sum as a boxed Integer for other code that shares the Ref.
        total.element = sum;
        activity.getTotalView().setText("Total: " + ExpenseReportUtils.formatCurrency(sum));

        PieDataSet dataSet = new PieDataSet(entries, "Categories");
        // Slices take their colors from MATERIAL_COLORS in turn.
        dataSet.setColors(ColorTemplate.MATERIAL_COLORS);
        PieChart pieChart = activity.getPieChart();
        pieChart.setData(new PieData(dataSet));
        // invalidate() makes the chart redraw with the new data.
        pieChart.invalidate();

        // The adapter keeps the same list object the activity received, not a copy.
        adapter.totals = totals;
        adapter.notifyDataSetChanged();
    }
}
