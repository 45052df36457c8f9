/*
 * Inserts a whole list of categories in one transaction, reusing a single statement from the
 * insertion adapter for every row. If any insert throws, setTransactionSuccessful is skipped and
 * the whole batch rolls back, and the statement is released either way. An empty list commits an
 * empty transaction.
 */
package app.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertAllCategoriesTask implements Callable {
    public final CategoryDaoImpl dao;
    public final List categories;

    public InsertAllCategoriesTask(CategoryDaoImpl dao, ArrayList categories) {
        this.dao = dao;
        this.categories = categories;
    }

    @Override
    public final Object call() {
        this.dao.__db.beginTransaction();

        try {
            CategoryDaoImpl.CategoryInsertionAdapter adapter = this.dao.__insertionAdapterOfCategory;
            Iterable entities = this.categories;
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                for (Object entity : entities) {
                    // bind overwrites all three parameters each time, so no value carries over
                    // from the previous row.
                    adapter.bind(statement, entity);
                    statement.executeInsert();
                }
            } finally {
                adapter.release(statement);
            }
            this.dao.__db.setTransactionSuccessful();
        } finally {
            this.dao.__db.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
