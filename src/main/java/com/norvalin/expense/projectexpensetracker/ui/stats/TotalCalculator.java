/*
 * Handles each list of expenses emitted for a project and category. It replaces the adapter's
 * data, recomputes the total cost and writes that total to the TextView as formatted currency.
 */
package com.norvalin.expense.projectexpensetracker.ui.stats;

import android.widget.TextView;

import app.adapters.ExpenseAdapter;
import app.data.Expense;
import app.export.ExpenseReportUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class TotalCalculator extends Lambda implements Function1 {
    public final ExpenseAdapter $adapter;
    /**
     * Shared with the caller and reset to zero on every call, so a new emission never adds onto
     * the previous sum.
     */
    public final Ref.IntRef $totalD;
    public final TextView $total;

    public TotalCalculator(ExpenseAdapter expenseAdapter, Ref.IntRef totalHolder, TextView textView) {
        super(1);
        this.$adapter = expenseAdapter;
        this.$totalD = totalHolder;
        this.$total = textView;
    }

    @Override // l_2
    public final Object invoke(Object obj) {
        List<Expense> list = (List) obj;
        ExpenseAdapter expenseAdapter = this.$adapter;
        // Throws NullPointerException if a null list is emitted.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        expenseAdapter.getClass();
        expenseAdapter.expenses = list;
        expenseAdapter.notifyDataSetChanged();
        // Recompute the sum for the current list only
        this.$totalD.element = 0;
        for (Expense expense : list) {
            Ref.IntRef total = this.$totalD;
            // Each item adds units times cost in int arithmetic; items of 2 × 150 and 1 × 300 give
            // 600.
            total.element = (expense.units * expense.cost) + total.element;
        }
        this.$total.setText("Total: " + ExpenseReportUtils.formatCurrency(this.$totalD.element));
        return Unit.INSTANCE;
    }
}
