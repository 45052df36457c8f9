/*
 * Callable that runs the category SELECT held in query and maps every row into a Category. Columns
 * are read by position, 0 name, 1 notes and 2 id, matching the SELECT order in CategoryDaoImpl.
 * The cursor is closed even when mapping throws.
 */
package app.data;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CategoryListQuery implements Callable {
    public final CategoryDaoImpl dao;
    public final RoomSQLiteQuery query;

    public CategoryListQuery(CategoryDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);

        ArrayList categories;
        try {
            int count = cursor.getCount();
            categories = new ArrayList(count);

            while (cursor.moveToNext()) {
                String name;
                if (cursor.isNull(0)) {
                    name = null;
                } else {
                    name = cursor.getString(0);
                }
                String notes;
                if (cursor.isNull(1)) {
                    notes = null;
                } else {
                    notes = cursor.getString(1);
                }
                // A NULL name or notes is passed on as null, which the Category constructor
                // rejects with an exception.
                Category category = new Category(name, notes);
                category.id = cursor.getInt(2);
                categories.add(category);
            }
        } finally {
            cursor.close();
        }
        return categories;
    }

    @Override
    public final void finalize() {
        // The query is released only when this object is collected, because the LiveData reruns
        // call() with the same statement.
        this.query.release();
    }
}
