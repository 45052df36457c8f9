/*
 * Callable behind the project expense LiveData. It runs the join and maps each row into a
 * ProjectExpenseRow carrying the project id and name plus one expense's date, units, cost,
 * description and category. Columns are read by position, so the SELECT order in ProjectDaoImpl
 * must stay in step. Each call opens and closes its own cursor, and the query goes back to Room's
 * pool when this object is finalized.
 */
package app.data;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

import p1.Converters;

public final class ProjectExpenseSummaryQuery implements Callable {
    public final ProjectDaoImpl dao;

    public final RoomSQLiteQuery statement;

    @Override
    public final Object call() {
        ProjectDaoImpl projectDaoImpl = this.dao;
        Cursor queryResult = DBUtil.query(projectDaoImpl.database, this.statement, false, null);
        try {
            // Sized to the row count, so a project set with no expenses yields an empty list.
            ArrayList arrayList = new ArrayList(queryResult.getCount());
            while (queryResult.moveToNext()) {
                // Only the name, date, description and category are null-checked. The project id,
                // units and cost are read with getInt directly.
                int projectId = queryResult.getInt(0);
                String name = queryResult.isNull(1) ? null : queryResult.getString(1);
                Long timestamp = queryResult.isNull(2) ? null : Long.valueOf(queryResult.getLong(2));
                Calendar date = Converters.toCalendar(timestamp);
                int units = queryResult.getInt(3);
                int cost = queryResult.getInt(4);
                String description = queryResult.isNull(5) ? null : queryResult.getString(5);
                String category = queryResult.isNull(6) ? null : queryResult.getString(6);
                // The expense id is not selected, so each row identifies only its project, not the
                // expense.
                arrayList.add(new ProjectExpenseRow(projectId, name, date, units, cost, description, category));
            }
            return arrayList;
        } finally {
            // Runs even if a read throws, so the cursor is always closed.
            queryResult.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    public ProjectExpenseSummaryQuery(ProjectDaoImpl projectDaoImpl, RoomSQLiteQuery statement) {
        this.dao = projectDaoImpl;
        this.statement = statement;
    }
}
