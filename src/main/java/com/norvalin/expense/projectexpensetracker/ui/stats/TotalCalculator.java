package com.norvalin.expense.projectexpensetracker.ui.stats;

import android.widget.TextView;

import app.adapters.ExpenseAdapter;
import app.data.Expense;
import app.export.ExpenseReportUtils;

import fa.l_2;

import ga.j_2;
import ga.k_2;
import ga.t_2;

import java.util.List;

/**
 * Receives each new expense list, hands it to the adapter and writes the summed total to the text
 * view.
 */
public final class TotalCalculator extends k_2 implements l_2 {
    public final ExpenseAdapter $adapter;
    public final t_2 $totalD;
    public final TextView $total;

    public TotalCalculator(ExpenseAdapter expenseAdapter, t_2 totalHolder, TextView textView) {
        super(1);
        this.$adapter = expenseAdapter;
        this.$totalD = totalHolder;
        this.$total = textView;
    }

    @Override // l_2
    public final Object b(Object obj) {
        List<Expense> list = (List) obj;
        ExpenseAdapter expenseAdapter = this.$adapter;
        j_2.d(list, "it");
        expenseAdapter.getClass();
        // The adapter keeps this same list, and every row is redrawn.
        expenseAdapter.expenses = list;
        expenseAdapter.notifyDataSetChanged();
        // Recompute the sum for the current list only
        this.$totalD.h = 0;
        for (Expense expense : list) {
            t_2 total = this.$totalD;
            // Each expense adds units times cost. For example, 3 units at 2 plus 1 unit at 4 gives
            // 10, and an empty list shows 0.
            total.h = (expense.units * expense.cost) + total.h;
        }
        this.$total.setText("Total: " + ExpenseReportUtils.formatCurrency(this.$totalD.h));
        return v9.e_2.a;
    }
}
