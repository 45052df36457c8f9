/*
 * Room-backed category storage. The constructor builds one insert, one update and one delete
 * adapter on the shared RoomDatabase, and each write hands a Callable to CoroutinesRoom.execute to
 * run for the suspended caller. observeCategories returns LiveData that the invalidation tracker
 * reruns through CategoryListQuery whenever the category table changes. Each adapter's bind method
 * must fill parameters in the same order as the ? marks in its SQL.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CategoryDaoImpl implements CategoryDao {
    public final RoomDatabase __db;

    public final CategoryInsertionAdapter __insertionAdapterOfCategory;

    public final CategoryDeletionAdapter __deletionAdapterOfCategory;

    public final CategoryUpdateAdapter __updateAdapterOfCategory;

    public CategoryDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCategory = new CategoryInsertionAdapter(__db);
        this.__deletionAdapterOfCategory = new CategoryDeletionAdapter(__db);
        this.__updateAdapterOfCategory = new CategoryUpdateAdapter(__db);
    }

    public static final class CategoryInsertionAdapter extends EntityInsertionAdapter {
        public CategoryInsertionAdapter(RoomDatabase db) {
            super(db);
        }

        @Override
        public final String createQuery() {
            // nullif(?, 0) binds an id of 0, which is what a Category whose id was never set
            // holds, as NULL instead of 0. A row that conflicts on a unique key is replaced rather
            // than failing the insert.
            return "INSERT OR REPLACE INTO `category` (`name`,`notes`,`id`) VALUES (?,?,nullif(?, 0))";
        }

        @Override
        public final void bind(final SupportSQLiteStatement statement, final Object item) {
            Category entity = (Category) item;
            // The constructor forbids null, but the fields are public and can be nulled later, so
            // a null is bound as SQL NULL rather than passed to bindString.
            if (entity.name == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, entity.name);
            }
            if (entity.notes == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, entity.notes);
            }
            statement.bindLong(3, entity.id);
        }
    }

    public static final class CategoryDeletionAdapter extends EntityDeletionOrUpdateAdapter {
        public CategoryDeletionAdapter(RoomDatabase db) {
            super(db);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM `category` WHERE `id` = ?";
        }

        @Override
        public final void bind(final SupportSQLiteStatement statement, final Object item) {
            statement.bindLong(1, ((Category) item).id);
        }
    }

    public static final class CategoryUpdateAdapter extends EntityDeletionOrUpdateAdapter {
        public CategoryUpdateAdapter(RoomDatabase db) {
            super(db);
        }

        @Override
        public final String createQuery() {
            // id is bound both as the new value and as the WHERE key, so an update never changes a
            // row's id. OR ABORT stops the statement on a constraint violation.
            return "UPDATE OR ABORT `category` SET `name` = ?,`notes` = ?,`id` = ? WHERE `id` = ?";
        }

        @Override
        public final void bind(final SupportSQLiteStatement statement, final Object item) {
            Category entity = (Category) item;
            if (entity.name == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, entity.name);
            }
            if (entity.notes == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, entity.notes);
            }
            statement.bindLong(3, entity.id);
            statement.bindLong(4, entity.id);
        }
    }

    @Override
    public final LiveData observeCategories() {
        final String _sql = "SELECT `category`.`name` AS `name`, `category`.`notes` AS `notes`, `category`.`id` AS `id` from category ORDER BY name ASC";
        // The query has no parameters, hence 0 arguments. CategoryListQuery keeps this statement
        // and releases it in its finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only changes to the category table make the LiveData run the query again.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{
                "category"}, new CategoryListQuery(this, _statement));
    }

    @Override
    public final Object insertAll(final ArrayList categories,
                            final Continuation continuation) {
        // true asks CoroutinesRoom to run the task inside a transaction, and
        // InsertAllCategoriesTask also opens its own.
        return CoroutinesRoom.execute(__db, true, new InsertAllCategoriesTask(this, categories), continuation);
    }

    @Override
    public final Object insert(final Category entity, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // setTransactionSuccessful is reached only when the adapter call returns. An
                // exception leaves the transaction unmarked, and endTransaction in finally then
                // rolls it back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCategory.insert(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object update(final Category category, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // handle binds the category into the UPDATE. A category whose id matches no
                    // row changes nothing.
                    __updateAdapterOfCategory.handle(category);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object delete(final Category category, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // Rows are deleted by id only, so the name and notes of the passed category
                    // are ignored.
                    __deletionAdapterOfCategory.handle(category);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
