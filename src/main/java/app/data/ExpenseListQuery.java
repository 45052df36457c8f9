/*
 * Callable behind getAllExpenses: it runs the query and maps each row to an Expense by column
 * position. It does no column-name lookup, so it depends on the exact select order in
 * ExpenseDaoImpl.getAllExpenses. The cursor is closed on every call, and the pooled query is
 * released when this object is finalized.
 */
package app.data;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

import p1.Converters;

public final class ExpenseListQuery implements Callable {
    public final ExpenseDaoImpl dao;

    public final RoomSQLiteQuery statement;

    @Override
    public final Object call() {
        ExpenseDaoImpl expenseDaoImpl = this.dao;
        Cursor queryResult = DBUtil.query(expenseDaoImpl.database, this.statement, false, null);
        try {
            // Presized to the row count, so a query with no rows gives an empty list.
            ArrayList arrayList = new ArrayList(queryResult.getCount());
            while (queryResult.moveToNext()) {
                // The indexes follow the SELECT list, projectid through id at 0 to 6, not the
                // entity's constructor order.
                int projectId = queryResult.getInt(0);
                Long timestamp = queryResult.isNull(1) ? null : Long.valueOf(queryResult.getLong(1));
                Calendar date = Converters.toCalendar(timestamp);
                int units = queryResult.getInt(2);
                int cost = queryResult.getInt(3);
                // Category stays null unless column 5 holds a value. Description gets the same
                // null rule through the inline check.
                String category = null;
                String description = queryResult.isNull(4) ? null : queryResult.getString(4);
                if (!queryResult.isNull(5)) {
                    category = queryResult.getString(5);
                }
                Expense expense = new Expense(projectId, date, units, cost, description, category);
                // Column 6 is the id, set after construction because the constructor takes none.
                expense.id = queryResult.getInt(6);
                arrayList.add(expense);
            }
            return arrayList;
        } finally {
            queryResult.close();
        }
    }

    @Override
    public final void finalize() {
        // The LiveData may call this callable many times, so the acquired query goes back to
        // Room's pool only once the object is unreachable.
        this.statement.release();
    }

    public ExpenseListQuery(ExpenseDaoImpl expenseDaoImpl, RoomSQLiteQuery statement) {
        this.dao = expenseDaoImpl;
        this.statement = statement;
    }
}
