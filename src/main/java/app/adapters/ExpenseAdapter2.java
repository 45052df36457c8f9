/*
 * Shows per-category totals as rows built from the day-expense layout, with each total passed
 * through ExpenseReportUtils.formatCurrency. The adapter owns the list and the context. Its inner
 * holder is a non-static inner class that reads both when tapped, so a holder can exist only
 * inside an adapter instance.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.CategoryExpenseTotal;
import app.export.ExpenseReportUtils;

import com.norvalin.expense.projectexpensetracker.R;
import com.norvalin.expense.projectexpensetracker.ui.stats.ExpenseCategoryActivity;

import java.util.Collections;
import java.util.List;

/**
 * One row per category of a project: its name and its total. A tap opens ExpenseCategoryActivity
 * with the category name in the "category" extra.
 */
public final class ExpenseAdapter2 extends RecyclerView.Adapter<ExpenseAdapter2.CategoryTotalViewHolder> {
    /**
     * Starts as Collections.emptyList, which is immutable, so no rows show until a caller assigns
     * a real list.
     */
    public List<CategoryExpenseTotal> totals;
    /**
     * Used to inflate rows and to start the category screen; the NEW_TASK flag on that intent lets
     * this be an application context rather than an activity.
     */
    public final Context context;

    public ExpenseAdapter2(Context context) {
        // Callers assign totals directly and must notify the adapter themselves.
        totals = Collections.emptyList();
        this.context = context;
    }

    @Override
    public CategoryTotalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryTotalViewHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(CategoryTotalViewHolder holder, int position) {
        CategoryExpenseTotal categoryTotal = totals.get(position);
        holder.categoryView.setText(categoryTotal.category);
        holder.totalView.setText(ExpenseReportUtils.formatCurrency(categoryTotal.total));
        // The holder is its own listener, and onClick looks the total up by position at tap time,
        // so a holder rebound to another row opens that row's category.
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getItemCount() {
        return totals.size();
    }

    public final class CategoryTotalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView categoryView;
        public final TextView totalView;

        public CategoryTotalViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // The per-day row's layout: a label and an amount.
            super(inflater.inflate(R.layout.day_expense_item, parent, false));
            categoryView = itemView.findViewById(R.id.expense_day);
            totalView = itemView.findViewById(R.id.expense_cost);
        }

        @Override
        public void onClick(View view) {
            CategoryExpenseTotal categoryTotal = totals.get(getAdapterPosition());
            Intent intent = new Intent(context, ExpenseCategoryActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("category", categoryTotal.category);
            context.startActivity(intent);
        }
    }
}
