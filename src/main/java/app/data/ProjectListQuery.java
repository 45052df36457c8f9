/*
 * Callable that turns the project list query into Project objects. It reads the seven selected
 * columns by index, in the order set by ProjectDaoImpl.observeProjects. Each rerun opens and
 * closes one cursor, and the acquired query goes back to Room's pool in finalize.
 */
package app.data;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

import p1.Converters;

public final class ProjectListQuery implements Callable {
    public final ProjectDaoImpl dao;

    public final RoomSQLiteQuery statement;

    @Override
    public final Object call() {
        ProjectDaoImpl projectDaoImpl = this.dao;
        Cursor queryResult = DBUtil.query(projectDaoImpl.database, this.statement, false, null);
        try {
            // Presized to the row count, so no rows yields an empty list.
            ArrayList arrayList = new ArrayList(queryResult.getCount());
            while (queryResult.moveToNext()) {
                // Complete stays null unless column 5 holds a value.
                String complete = null;
                String name = queryResult.isNull(0) ? null : queryResult.getString(0);
                String description = queryResult.isNull(1) ? null : queryResult.getString(1);
                String cost = queryResult.isNull(2) ? null : queryResult.getString(2);
                Long timestamp = queryResult.isNull(3) ? null : Long.valueOf(queryResult.getLong(3));
                Calendar startDate = Converters.toCalendar(timestamp);
                String total = queryResult.isNull(4) ? null : queryResult.getString(4);
                if (!queryResult.isNull(5)) {
                    complete = queryResult.getString(5);
                }
                Project project = new Project(name, description, cost, startDate, total, complete);
                // The id is assigned after construction because the constructor has no id
                // parameter.
                project.id = queryResult.getInt(6);
                arrayList.add(project);
            }
            return arrayList;
        } finally {
            // Closed in finally so a failed read still frees the cursor.
            queryResult.close();
        }
    }

    @Override
    public final void finalize() {
        // Delayed until collection because the LiveData may rerun this callable with the same
        // bound query.
        this.statement.release();
    }

    public ProjectListQuery(ProjectDaoImpl projectDaoImpl, RoomSQLiteQuery statement) {
        this.dao = projectDaoImpl;
        this.statement = statement;
    }
}
