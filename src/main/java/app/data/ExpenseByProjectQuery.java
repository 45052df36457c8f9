package app.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

import p1.Converters;

/**
 * Maps each row of the per-project select to an Expense. The bound statement is kept for the life
 * of this object.
 */
public final class ExpenseByProjectQuery implements Callable {
    public final ExpenseDaoImpl dao;

    public final k2.r_2 statement;

    @Override
    public final Object call() {
        ExpenseDaoImpl expenseDaoImpl = this.dao;
        Cursor queryResult = d.c_2.d(expenseDaoImpl.database, this.statement);
        try {
            // Column positions are looked up by name once, before the loop, so the mapping does
            // not depend on the column order SELECT * returns.
            int columnIndexOrThrow = androidx.activity.p_2.f(queryResult, "projectid");
            int columnIndexOrThrow2 = androidx.activity.p_2.f(queryResult, "date");
            int columnIndexOrThrow3 = androidx.activity.p_2.f(queryResult, "units");
            int columnIndexOrThrow4 = androidx.activity.p_2.f(queryResult, "cost");
            int columnIndexOrThrow5 = androidx.activity.p_2.f(queryResult, "description");
            int columnIndexOrThrow6 = androidx.activity.p_2.f(queryResult, "category");
            int columnIndexOrThrow7 = androidx.activity.p_2.f(queryResult, "id");
            // Sized from the row count. A project with no expenses gives an empty list.
            ArrayList arrayList = new ArrayList(queryResult.getCount());
            while (queryResult.moveToNext()) {
                int projectId = queryResult.getInt(columnIndexOrThrow);
                Long timestamp = queryResult.isNull(columnIndexOrThrow2) ? null : Long.valueOf(queryResult.getLong(columnIndexOrThrow2));
                Calendar date = Converters.toCalendar(timestamp);
                int units = queryResult.getInt(columnIndexOrThrow3);
                int cost = queryResult.getInt(columnIndexOrThrow4);
                String description = queryResult.isNull(columnIndexOrThrow5) ? null : queryResult.getString(columnIndexOrThrow5);
                String category = queryResult.isNull(columnIndexOrThrow6) ? null : queryResult.getString(columnIndexOrThrow6);
                Expense expense = new Expense(projectId, date, units, cost, description, category);
                // The constructor takes no id, so the id is set after construction.
                expense.id = queryResult.getInt(columnIndexOrThrow7);
                arrayList.add(expense);
            }
            return arrayList;
        } finally {
            // Closing in finally releases the cursor even when a read throws.
            queryResult.close();
        }
    }

    /**
     * call never releases the statement, so every call reuses the same bound one. It is released
     * only here.
     */
    @Override
    public final void finalize() {
        this.statement.p();
    }

    public ExpenseByProjectQuery(ExpenseDaoImpl expenseDaoImpl, k2.r_2 statement) {
        this.dao = expenseDaoImpl;
        this.statement = statement;
    }
}
