package app.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ProjectNameQuery implements Callable {
    public final ExpenseDaoImpl dao;
    public final k2.r_2 query;

    public ProjectNameQuery(ExpenseDaoImpl dao, k2.r_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = d.c_2.d(this.dao.__db, this.query);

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
            cursor.close();
        }
        return totals;
    }

    @Override
    public final void finalize() {
        this.query.p();
    }
}
