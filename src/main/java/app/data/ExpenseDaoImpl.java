/*
 * Implements expense data access on one Room database. Three entity adapters and a shared UPDATE
 * statement are built once in the constructor and reused by every write. Each read binds a
 * RoomSQLiteQuery and wraps it in a row-mapping callable inside LiveData, which reruns whenever
 * the expenses table changes. Each write runs through CoroutinesRoom.execute as a suspending call
 * that opens a transaction, runs one statement, marks success and ends the transaction in finally,
 * so a thrown error rolls the change back.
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

public final class ExpenseDaoImpl implements ExpenseDao {
    /**
     * The database that every adapter, statement and query callable runs against. The query
     * callables read it through this field.
     */
    public final RoomDatabase database;

    public final Converters converters = new Converters();

    /**
     * Inserts one Expense per call, binding its seven columns in the order of the INSERT column
     * list.
     */
    public final EntityInsertionAdapter insertAdapter;

    public final ExpenseDeletionAdapter deleteAdapter;

    public final EntityDeletionOrUpdateAdapter updateAdapter;

    public final ExpenseCategoryUpdateStatement categoryUpdateStatement;

    public ExpenseDaoImpl(RoomDatabase database) {
        this.database = database;
        // Parameters are 1-based and must follow the column order in createQuery. A null date,
        // description or category is bound as SQL NULL, so every slot is always filled.
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                Expense entity = (Expense) o;
                statement.bindLong(1, entity.projectId);
                Calendar date = entity.date;
                // The Calendar becomes a Long through Converters. A null result stores NULL in the
                // date column.
                Long timestamp = Converters.fromCalendar(date);
                if (timestamp != null) {
                    statement.bindLong(2, timestamp);
                } else {
                    statement.bindNull(2);
                }
                statement.bindLong(3, entity.units);
                statement.bindLong(4, entity.cost);
                String description = entity.description;
                if (description != null) {
                    statement.bindString(5, description);
                } else {
                    statement.bindNull(5);
                }
                String category = entity.category;
                if (category != null) {
                    statement.bindString(6, category);
                } else {
                    statement.bindNull(6);
                }
                statement.bindLong(7, entity.id);
            }

            @Override
            public final String createQuery() {
                // OR IGNORE skips, without an error, a row that breaks a constraint such as a
                // duplicate id. nullif turns a bound id of 0 into NULL.
                return "INSERT OR IGNORE INTO `Expenses` (`projectid`,`date`,`units`,`cost`,`description`,`category`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }
        };
        // Deletes by id only; see ExpenseDeletionAdapter.
        this.deleteAdapter = new ExpenseDeletionAdapter(database);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                Expense entity = (Expense) o;
                statement.bindLong(1, entity.projectId);
                Calendar date = entity.date;
                Long timestamp = Converters.fromCalendar(date);
                if (timestamp != null) {
                    statement.bindLong(2, timestamp);
                } else {
                    statement.bindNull(2);
                }
                statement.bindLong(3, entity.units);
                statement.bindLong(4, entity.cost);
                String description = entity.description;
                if (description != null) {
                    statement.bindString(5, description);
                } else {
                    statement.bindNull(5);
                }
                String category = entity.category;
                if (category != null) {
                    statement.bindString(6, category);
                } else {
                    statement.bindNull(6);
                }
                statement.bindLong(7, entity.id);
                // The id is bound twice. Slot 7 rewrites id with its own value and slot 8 picks
                // the row in WHERE, so an Expense whose id matches no row updates nothing.
                statement.bindLong(8, entity.id);
            }

            @Override
            public final String createQuery() {
                // OR ABORT makes a constraint failure throw, which leaves the transaction unmarked
                // so that endTransaction rolls it back.
                return "UPDATE OR ABORT `Expenses` SET `projectid` = ?,`date` = ?,`units` = ?,`cost` = ?,`description` = ?,`category` = ?,`id` = ? WHERE `id` = ?";
            }
        };
        // Created once and shared. updateExpenseCategory acquires it before each use and releases
        // it afterwards.
        this.categoryUpdateStatement = new ExpenseCategoryUpdateStatement(database);
    }

    @Override // app.data.ExpenseDao
    public final LiveData getByProject(int id) {
        // SELECT * leaves the column order open, which is why ExpenseByProjectQuery looks columns
        // up by name. Rows come newest first by stored date.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from  expenses WHERE projectid=? ORDER BY date DESC", 1);
        statement.bindLong(1, id);
        // The LiveData reruns the callable whenever Room reports a write to expenses. The false
        // flag means the query does not run inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"expenses"}, false, new ExpenseByProjectQuery(this, statement));
    }

    @Override // app.data.ExpenseDao
    public final LiveData getAllExpenses() {
        // The explicit column list fixes positions 0 to 6 as projectid, date, units, cost,
        // description, category and id, which ExpenseListQuery reads by index. Reordering this
        // list breaks that mapping.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `expenses`.`projectid` AS `projectid`, `expenses`.`date` AS `date`, `expenses`.`units` AS `units`, `expenses`.`cost` AS `cost`, `expenses`.`description` AS `description`, `expenses`.`category` AS `category`, `expenses`.`id` AS `id` from  expenses ORDER BY date DESC", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"expenses"}, false, new ExpenseListQuery(this, statement));
    }

    @Override // app.data.ExpenseDao
    public final LiveData getTotalCostByProject(int id) {
        // Sums cost times units per category for one project. Example: rows (cost 250, units 4)
        // and (cost 100, units 3) in the same category give a total of 1000 + 300 = 1300.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT Sum(cost*units) as total, category from expenses where projectid=? GROUP BY category", 1);
        statement.bindLong(1, id);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"expenses"}, false, new ProjectNameQuery(this, statement));
    }

    @Override // app.data.ExpenseDao
    public final LiveData getTotalByProjectAndCategory(int projectId, String category) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from expenses where category=? AND projectid=? ORDER BY date DESC", 2);
        // The category is bound first and the project id second, matching the order of the
        // placeholders in the WHERE clause.
        statement.bindString(1, category);
        statement.bindLong(2, projectId);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"expenses"}, false, new ExpenseByCategoryQuery(this, statement));
    }

    @Override // app.data.ExpenseDao
    public final LiveData getExpenseCountByProject(int id) {
        // Groups by the exact stored date value, so only expenses with the identical timestamp
        // share a total. Example: two expenses at the same timestamp with cost 50 × units 2 and
        // cost 20 × units 1 give one row with a total of 120.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT sum(cost*units) as total,date from  expenses WHERE projectid=? GROUP BY date ORDER BY date DESC", 1);
        statement.bindLong(1, id);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"expenses"}, false, new ExpenseDateQuery(this, statement));
    }

    @Override // app.data.ExpenseDao
    public final Object delete(Expense expense, Continuation<? super Unit> continuation) {
        // The true flag marks the work as a transaction-scoped write. The returned Object is the
        // coroutine result handed back to the suspended caller.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                // The order is begin, mark successful, end in finally. If the adapter throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back.
                ExpenseDaoImpl.this.database.beginTransaction();
                try {
                    // Removes the row whose id equals expense.id. A missing id deletes nothing and
                    // raises no error.
                    ExpenseDaoImpl.this.deleteAdapter.handle(expense);
                    ExpenseDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ExpenseDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.data.ExpenseDao
    public final Object update(Expense expense, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                ExpenseDaoImpl.this.database.beginTransaction();
                try {
                    // Rewrites every column of the row that matches expense.id.
                    ExpenseDaoImpl.this.updateAdapter.handle(expense);
                    ExpenseDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ExpenseDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.data.ExpenseDao
    public final Object updateExpenseCategory(String newCategory, String oldCategory, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                // Binds the new category first, then the one it replaces.
                SupportSQLiteStatement statement = ExpenseDaoImpl.this.categoryUpdateStatement.acquire();
                String newValue = newCategory;
                // A null new category sets the column to NULL on the matched rows.
                if (newValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, newValue);
                }
                String oldValue = oldCategory;
                // A null old category binds NULL, and category = NULL is never true in SQL, so no
                // row changes.
                if (oldValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, oldValue);
                }
                // Binding happens before the transaction opens. Only the execution runs inside it.
                ExpenseDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ExpenseDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ExpenseDaoImpl.this.database.endTransaction();
                    // Released after the transaction ends, even on failure, so the shared
                    // statement can be acquired again.
                    ExpenseDaoImpl.this.categoryUpdateStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.data.ExpenseDao
    public final Object deleteByDescriptionAndCategory(String desc, String cat, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                // This DELETE is compiled on each call rather than shared. Both values must match
                // exactly, so rows whose description or category is NULL never match.
                SupportSQLiteStatement statement = ExpenseDaoImpl.this.database.compileStatement("DELETE FROM expenses WHERE description = ? AND category = ?");
                // bindString rejects null, so desc and cat must be non-null.
                statement.bindString(1, desc);
                statement.bindString(2, cat);
                ExpenseDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ExpenseDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ExpenseDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.data.ExpenseDao
    public final Object insert(Expense expense, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                ExpenseDaoImpl.this.database.beginTransaction();
                try {
                    // The OR IGNORE statement drops a conflicting row silently, and the
                    // transaction still commits.
                    ExpenseDaoImpl.this.insertAdapter.insert(expense);
                    ExpenseDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ExpenseDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
