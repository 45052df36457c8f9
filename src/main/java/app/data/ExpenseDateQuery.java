package app.data;

import android.database.Cursor;

import p1.Converters;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

public final class ExpenseDateQuery implements Callable {
    public final ExpenseDaoImpl dao;
    public final k2.r_2 query;

    public ExpenseDateQuery(ExpenseDaoImpl dao, k2.r_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = d.c_2.d(this.dao.__db, this.query);
        try {
            int count = cursor.getCount();
            ArrayList totals = new ArrayList(count);

            while (cursor.moveToNext()) {
                int value = cursor.getInt(0);
                Long timestamp;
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
        this.query.p();
    }
}
