/*
 * Implements project data access on one Room database with the same layout as the expense side.
 * Insert, delete and update adapters are built once in the constructor. It offers two observable
 * reads and three suspending writes, each running one adapter call inside a transaction. Name,
 * description, cost, total and complete are stored as text and the start date as a Long from
 * Converters.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Calendar;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import p1.Converters;

public final class ProjectDaoImpl implements ProjectDao {

    /**
     * Used by the adapters and the transaction calls, and read directly by the query callables.
     */
    public final RoomDatabase database;

    public final Converters converters = new Converters();

    public final EntityInsertionAdapter insertAdapter;

    public final ProjectDeletionAdapter deleteAdapter;

    public final EntityDeletionOrUpdateAdapter updateAdapter;

    public ProjectDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binds the six data columns in INSERT order, NULL for any null field, then the id in slot
        // 7.
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                Project entity = (Project) o;
                String name = entity.name;
                if (name != null) {
                    statement.bindString(1, name);
                } else {
                    statement.bindNull(1);
                }
                String description = entity.description;
                if (description != null) {
                    statement.bindString(2, description);
                } else {
                    statement.bindNull(2);
                }
                String cost = entity.cost;
                if (cost != null) {
                    statement.bindString(3, cost);
                } else {
                    statement.bindNull(3);
                }
                Calendar startDate = entity.startDate;
                // The start Calendar becomes a Long. A null result stores NULL in startdate.
                Long timestamp = Converters.fromCalendar(startDate);
                if (timestamp != null) {
                    statement.bindLong(4, timestamp);
                } else {
                    statement.bindNull(4);
                }
                String total = entity.total;
                if (total != null) {
                    statement.bindString(5, total);
                } else {
                    statement.bindNull(5);
                }
                String complete = entity.complete;
                if (complete != null) {
                    statement.bindString(6, complete);
                } else {
                    statement.bindNull(6);
                }
                // The Project constructor never sets id, so a fresh Project binds 0 here, and
                // nullif in the INSERT turns that 0 into NULL.
                statement.bindLong(7, entity.id);
            }

            @Override
            public final String createQuery() {
                // OR IGNORE skips, instead of throwing, a row that breaks a constraint, so insert
                // can finish with nothing added.
                return "INSERT OR IGNORE INTO `project` (`name`,`description`,`cost`,`startdate`,`total`,`complete`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }
        };
        // Removes by id only; see ProjectDeletionAdapter.
        this.deleteAdapter = new ProjectDeletionAdapter(database);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                Project entity = (Project) o;
                String name = entity.name;
                if (name != null) {
                    statement.bindString(1, name);
                } else {
                    statement.bindNull(1);
                }
                String description = entity.description;
                if (description != null) {
                    statement.bindString(2, description);
                } else {
                    statement.bindNull(2);
                }
                String cost = entity.cost;
                if (cost != null) {
                    statement.bindString(3, cost);
                } else {
                    statement.bindNull(3);
                }
                Calendar startDate = entity.startDate;
                Long timestamp = Converters.fromCalendar(startDate);
                if (timestamp != null) {
                    statement.bindLong(4, timestamp);
                } else {
                    statement.bindNull(4);
                }
                String total = entity.total;
                if (total != null) {
                    statement.bindString(5, total);
                } else {
                    statement.bindNull(5);
                }
                String complete = entity.complete;
                if (complete != null) {
                    statement.bindString(6, complete);
                } else {
                    statement.bindNull(6);
                }
                statement.bindLong(7, entity.id);
                // Slot 7 writes the id back unchanged and slot 8 selects the row. The update
                // therefore targets the row with this Project's id and changes nothing when none
                // matches.
                statement.bindLong(8, entity.id);
            }

            @Override
            public final String createQuery() {
                // OR ABORT throws on a constraint failure, which rolls back the surrounding
                // transaction.
                return "UPDATE OR ABORT `project` SET `name` = ?,`description` = ?,`cost` = ?,`startdate` = ?,`total` = ?,`complete` = ?,`id` = ? WHERE `id` = ?";
            }
        };
    }

    @Override // app.data.ProjectDao
    public final LiveData observeProjects() {
        // This column order fixes indexes 0 to 6 for ProjectListQuery: name, description, cost,
        // startdate, total, complete, id. Projects come newest start date first.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `project`.`name` AS `name`, `project`.`description` AS `description`, `project`.`cost` AS `cost`, `project`.`startdate` AS `startdate`, `project`.`total` AS `total`, `project`.`complete` AS `complete`, `project`.`id` AS `id` from  project ORDER BY startdate DESC", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"project"}, false, new ProjectListQuery(this, statement));
    }

    @Override // app.data.ProjectDao
    public final LiveData observeProjectExpenseSummaries() {
        // The inner join drops projects with no expenses and expenses with no matching project. It
        // returns one row per expense, ordered by project id, with column order fixing indexes 0
        // to 6 for ProjectExpenseSummaryQuery.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT project.id ,project.name , expenses.date ,units ,expenses.cost,expenses.description,category from expenses INNER JOIN project ON project.id = expenses.projectid ORDER BY projectid", 0);
        // Both tables are watched, so editing a project or any expense reruns the join.
        return database.getInvalidationTracker().createLiveData(new String[]{"expenses", "project"}, false, new ProjectExpenseSummaryQuery(this, statement));
    }

    @Override // app.data.ProjectDao
    public final Object delete(Project project, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                // If the adapter throws, success is never marked and endTransaction rolls back.
                ProjectDaoImpl.this.database.beginTransaction();
                try {
                    // Matches by id alone. The project's other fields play no part.
                    ProjectDaoImpl.this.deleteAdapter.handle(project);
                    ProjectDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ProjectDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.data.ProjectDao
    public final Object update(Project project, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                ProjectDaoImpl.this.database.beginTransaction();
                try {
                    // Rewrites all seven columns of the row matching project.id.
                    ProjectDaoImpl.this.updateAdapter.handle(project);
                    ProjectDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ProjectDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.data.ProjectDao
    public final Object insert(Project project, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                ProjectDaoImpl.this.database.beginTransaction();
                try {
                    // Runs the OR IGNORE insert once for this project inside the open transaction.
                    ProjectDaoImpl.this.insertAdapter.insert(project);
                    ProjectDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ProjectDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
