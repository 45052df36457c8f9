/*
 * Lists per-day expense totals in a RecyclerView. Each row shows the date through
 * ExpenseReportUtils.displayDate and the total formatted in the currency from the "currency"
 * preference, with ExpenseReportUtils' default as fallback. Rows are display-only, with no click
 * handling. The list starts empty and is replaced from outside.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.DailyExpenseTotal;
import app.export.ExpenseReportUtils;
import preferences.AppPreferences;

import com.norvalin.expense.projectexpensetracker.R;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Date;
import java.util.List;

public final class ExpenseByDayAdapter extends RecyclerView.Adapter<ExpenseByDayAdapter.DayViewHolder> {
    public List<DailyExpenseTotal> expenses;
    public final Context context;

    public ExpenseByDayAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Starts empty so getItemCount returns 0 before any totals are assigned.
        expenses = java.util.Collections.emptyList();
        this.context = context;
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutInflater inflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
        return new DayViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        DailyExpenseTotal expense = expenses.get(position);
        Intrinsics.checkNotNullParameter(expense, "expense");
        Date time = expense.date.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "expense.date.time");
        ExpenseReportUtils.displayDate(time, holder.dayView);
        // A fresh formatter per bind means a changed currency preference shows on the next redraw.
        NumberFormat instance = NumberFormat.getCurrencyInstance();
        String defaultCurrencyCode = ExpenseReportUtils.getDefaultCurrencyCode();
        SharedPreferences sharedPreferences = AppPreferences.preferences;
        // getString falls back to the default code when none is stored. A null or unknown code
        // makes Currency.getInstance throw.
        instance.setCurrency(Currency.getInstance(sharedPreferences != null ? sharedPreferences.getString("currency", defaultCurrencyCode) : null));
        // setCurrency also sets the currency's usual fraction digits, so the total is shown with
        // that currency's symbol and precision.
        holder.costView.setText(instance.format(expense.total));
    }

    public int getItemCount() {
        return expenses.size();
    }

    /**
     * Unlike the other holders, this one registers no click listener.
     */
    public final class DayViewHolder extends RecyclerView.ViewHolder {
        public TextView costView;
        public TextView dayView;

        public DayViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // attachToRoot is false so RecyclerView attaches the row itself while the parent still
            // supplies layout params.
            super(inflater.inflate(R.layout.day_expense_item, parent, false));
            Intrinsics.checkNotNullParameter(parent, "parent");
            View findViewById = itemView.findViewById(R.id.expense_day);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.expense_day)");
            this.dayView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.expense_cost);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.expense_cost)");
            this.costView = (TextView) findViewById2;
        }
    }
}
