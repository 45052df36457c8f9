/*
 * Deletes one expense row chosen by id. bind fills the only placeholder with the Expense's id, so
 * every other field of the object is ignored.
 */
package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ExpenseDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public ExpenseDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Expenses` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // An id with no matching row deletes nothing and raises no error.
        statement.bindLong(1, ((Expense) o).id);
    }
}
