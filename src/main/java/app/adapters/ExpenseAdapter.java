/*
 * Lists expenses in a RecyclerView. Each row shows the description, units times cost with a
 * currency-formatted total, the date and the category. Tapping a row opens UpdateExpenseActivity
 * with the Expense as the "expense" extra. The currency comes from the "currency" preference, with
 * ExpenseReportUtils' default code as fallback, and the formatter is rebuilt on every bind so a
 * changed preference shows on the next redraw. The list starts empty and is read by the adapter
 * and its holders by position.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.Expense;
import app.export.ExpenseReportUtils;
import preferences.AppPreferences;

import com.norvalin.expense.projectexpensetracker.R;
import com.norvalin.expense.projectexpensetracker.ui.expenses.UpdateExpenseActivity;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Date;
import java.util.List;

public final class ExpenseAdapter extends RecyclerView.Adapter<ExpenseAdapter.ExpenseViewHolder> {
    public List<Expense> expenses;
    public final Context context;

    public ExpenseAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        expenses = java.util.Collections.emptyList();
        this.context = context;
    }

    @Override
    public ExpenseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutInflater inflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
        return new ExpenseViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(ExpenseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        Expense expense = expenses.get(position);
        Intrinsics.checkNotNullParameter(expense, "expense");
        holder.descriptionView.setText(expense.description);
        // The row total is units times unit cost; for example, 3 units at cost 4 give 12.
        float amount = (float) expense.units * expense.cost;
        NumberFormat instance = NumberFormat.getCurrencyInstance();
        String defaultCurrencyCode = ExpenseReportUtils.getDefaultCurrencyCode();
        SharedPreferences sharedPreferences = AppPreferences.preferences;
        // getString returns the default code when no currency is stored. Currency.getInstance
        // throws on a null or unknown code, and null is what it gets while
        // AppPreferences.preferences is unset.
        instance.setCurrency(Currency.getInstance(sharedPreferences != null ? sharedPreferences.getString("currency", defaultCurrencyCode) : null));

        // The long cast truncates the total toward zero before formatting, so 7.9 is shown as 7 in
        // the chosen currency's format.
        holder.costView.setText(" " + expense.units + " X " + expense.cost + "\n" + instance.format((long) amount));
        Date time = expense.date.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "expense.date.time");
        ExpenseReportUtils.displayDate(time, holder.dateView);
        holder.categoryView.setText(expense.category);
        // Rebinding sets the same holder as listener, so no listener object is created per row.
        holder.itemView.setOnClickListener(holder);
    }

    public int getItemCount() {
        return expenses.size();
    }

    public final class ExpenseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView categoryView;
        public TextView costView;
        public TextView dateView;
        public TextView descriptionView;

        public ExpenseViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // attachToRoot is false so RecyclerView attaches the row itself while the parent still
            // supplies layout params.
            super(inflater.inflate(R.layout.expense_item, parent, false));
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Each child view is looked up once here and kept, so binds do not search the row's
            // hierarchy.
            View findViewById = itemView.findViewById(R.id.expense_description);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.expense_description)");
            this.descriptionView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.expense_cost);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.expense_cost)");
            this.costView = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.expense_date);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.expense_date)");
            this.dateView = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.expense_category);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.expense_category)");
            this.categoryView = (TextView) findViewById4;
        }

        public void onClick(View view) {
            // Position is read at click time, so moves made after binding still open the right
            // expense.
            Expense expense = ExpenseAdapter.this.expenses.get(getAdapterPosition());
            Intent intent = new Intent(ExpenseAdapter.this.context, UpdateExpenseActivity.class);
            intent.setFlags(268435456);
            // Passing an Expense as an extra requires it to be Parcelable or Serializable.
            intent.putExtra("expense", expense);
            ExpenseAdapter.this.context.startActivity(intent);
        }
    }
}
