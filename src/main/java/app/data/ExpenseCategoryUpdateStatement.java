/*
 * Holds the reusable UPDATE that renames a category on every expense row with the old name.
 * Parameter 1 is the new value and parameter 2 the old.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ExpenseCategoryUpdateStatement extends SharedSQLiteStatement {

    public ExpenseCategoryUpdateStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE expenses SET category= ? WHERE category = ?";
    }
}
