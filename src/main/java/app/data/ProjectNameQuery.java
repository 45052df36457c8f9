/*
 * Callable that runs an expense aggregate query and turns each row into a CategoryExpenseTotal
 * from the int in column 0 and the nullable String in column 1. The list is presized to the
 * cursor's row count.
 */
package app.data;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ProjectNameQuery implements Callable {
    public final ExpenseDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ProjectNameQuery(ExpenseDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

        ArrayList totals;
        try {
            int count = cursor.getCount();
            totals = new ArrayList(count);

            while (cursor.moveToNext()) {
                int value = cursor.getInt(0);
                String name;
                if (cursor.isNull(1)) {
                    name = null;
                } else {
                    name = cursor.getString(1);
                }

                totals.add(new CategoryExpenseTotal(value, name));
            }
        } finally {
            // Closing in finally frees the cursor even if a row fails to map. The query itself
            // stays held until finalize.
            cursor.close();
        }
        return totals;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
