package app.data;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertAllCategoriesTask implements Callable {
    public final CategoryDaoImpl dao;
    public final List categories;

    public InsertAllCategoriesTask(CategoryDaoImpl dao, ArrayList categories) {
        this.dao = dao;
        this.categories = categories;
    }

    @Override
    public final Object call() {
        this.dao.__db.c();

        try {
            CategoryDaoImpl.CategoryInsertionAdapter adapter = this.dao.__insertionAdapterOfCategory;
            Iterable entities = this.categories;
            o2.g_2 statement = adapter.a();
            try {
                for (Object entity : entities) {
                    adapter.d(statement, entity);
                    statement.L();
                }
            } finally {
                adapter.c(statement);
            }
            this.dao.__db.o();
        } finally {
            this.dao.__db.l();
        }
        return v9.e_2.a;
    }
}
