/*
 * Turns the rows of a bound expense query into a list of Expense objects each time Room's LiveData
 * reruns it. Columns are found by name first, which suits the SELECT * issued for one project. The
 * cursor lives for one call and is closed in finally. The RoomSQLiteQuery stays bound across calls
 * and goes back to Room's pool in finalize.
 */
package app.data;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

import p1.Converters;

public final class ExpenseByProjectQuery implements Callable {
    public final ExpenseDaoImpl dao;

    public final RoomSQLiteQuery statement;

    @Override
    public final Object call() {
        ExpenseDaoImpl expenseDaoImpl = this.dao;
        // The cursor comes straight from the database with no copy and no cancellation signal.
        Cursor queryResult = DBUtil.query(expenseDaoImpl.database, this.statement, false, null);
        try {
            // A missing column name throws IllegalArgumentException before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(queryResult, "projectid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(queryResult, "date");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(queryResult, "units");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(queryResult, "cost");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(queryResult, "description");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(queryResult, "category");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(queryResult, "id");
            // Capacity equals the row count, so an empty result yields an empty list.
            ArrayList arrayList = new ArrayList(queryResult.getCount());
            while (queryResult.moveToNext()) {
                int projectId = queryResult.getInt(columnIndexOrThrow);
                // Only the date, description and category are null-checked. Projectid, units, cost
                // and id are read with getInt directly.
                Long timestamp = queryResult.isNull(columnIndexOrThrow2) ? null : Long.valueOf(queryResult.getLong(columnIndexOrThrow2));
                Calendar date = Converters.toCalendar(timestamp);
                int units = queryResult.getInt(columnIndexOrThrow3);
                int cost = queryResult.getInt(columnIndexOrThrow4);
                String description = queryResult.isNull(columnIndexOrThrow5) ? null : queryResult.getString(columnIndexOrThrow5);
                String category = queryResult.isNull(columnIndexOrThrow6) ? null : queryResult.getString(columnIndexOrThrow6);
                Expense expense = new Expense(projectId, date, units, cost, description, category);
                // Expense takes no id in its constructor, so the row's id is set afterwards.
                expense.id = queryResult.getInt(columnIndexOrThrow7);
                arrayList.add(expense);
            }
            return arrayList;
        } finally {
            // Runs whether mapping succeeds or throws, so no cursor is left open.
            queryResult.close();
        }
    }

    @Override
    public final void finalize() {
        // Release waits for finalization because the same bound query serves every rerun.
        this.statement.release();
    }

    public ExpenseByProjectQuery(ExpenseDaoImpl expenseDaoImpl, RoomSQLiteQuery statement) {
        this.dao = expenseDaoImpl;
        this.statement = statement;
    }
}
