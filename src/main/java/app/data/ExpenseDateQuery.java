/*
 * Callable that runs an expense query and turns each row into a DailyExpenseTotal. Each total
 * pairs the int in column 0 with a date that Converters.toCalendar builds from the long in column
 * 1. The list is returned from inside the try, and finally still closes the cursor before the
 * caller gets it.
 */
package app.data;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import p1.Converters;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

public final class ExpenseDateQuery implements Callable {
    public final ExpenseDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ExpenseDateQuery(ExpenseDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int count = cursor.getCount();
            ArrayList totals = new ArrayList(count);

            while (cursor.moveToNext()) {
                int value = cursor.getInt(0);
                Long timestamp;
                // A NULL timestamp reaches Converters.toCalendar as null rather than 0.
                if (cursor.isNull(1)) {
                    timestamp = null;
                } else {
                    timestamp = cursor.getLong(1);
                }

                Calendar date = Converters.toCalendar(timestamp);
                totals.add(new DailyExpenseTotal(value, date));
            }
            return totals;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
