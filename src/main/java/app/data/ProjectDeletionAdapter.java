/*
 * Deletes a project row by id. bind puts the Project's id in the single placeholder and ignores
 * the rest of the object, and an id that matches no row deletes nothing.
 */
package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProjectDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public ProjectDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `project` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        statement.bindLong(1, ((Project) o).id);
    }
}
