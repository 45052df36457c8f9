package app.data;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CategoryDaoImpl implements CategoryDao {
    public final k2.p_2 __db;

    public final CategoryInsertionAdapter __insertionAdapterOfCategory;

    public final CategoryDeletionAdapter __deletionAdapterOfCategory;

    public final CategoryUpdateAdapter __updateAdapterOfCategory;

    public CategoryDaoImpl(final k2.p_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfCategory = new CategoryInsertionAdapter(__db);
        this.__deletionAdapterOfCategory = new CategoryDeletionAdapter(__db);
        this.__updateAdapterOfCategory = new CategoryUpdateAdapter(__db);
    }

    public static final class CategoryInsertionAdapter extends k2.e_2 {
        public CategoryInsertionAdapter(k2.p_2 db) {
            super(db, 1);
        }

        @Override
        public final String b() {
            return "INSERT OR REPLACE INTO `category` (`name`,`notes`,`id`) VALUES (?,?,nullif(?, 0))";
        }

        @Override
        public final void d(final o2.g_2 statement, final Object item) {
            Category entity = (Category) item;
            if (entity.name == null) {
                statement.w(1);
            } else {
                statement.i(1, entity.name);
            }
            if (entity.notes == null) {
                statement.w(2);
            } else {
                statement.i(2, entity.notes);
            }
            statement.l(entity.id, 3);
        }
    }

    public static final class CategoryDeletionAdapter extends k2.e_2 {
        public CategoryDeletionAdapter(k2.p_2 db) {
            super(db, 0);
        }

        @Override
        public final String b() {
            return "DELETE FROM `category` WHERE `id` = ?";
        }

        @Override
        public final void d(final o2.g_2 statement, final Object item) {
            statement.l(((Category) item).id, 1);
        }
    }

    public static final class CategoryUpdateAdapter extends k2.e_2 {
        public CategoryUpdateAdapter(k2.p_2 db) {
            super(db, 0);
        }

        @Override
        public final String b() {
            return "UPDATE OR ABORT `category` SET `name` = ?,`notes` = ?,`id` = ? WHERE `id` = ?";
        }

        @Override
        public final void d(final o2.g_2 statement, final Object item) {
            Category entity = (Category) item;
            if (entity.name == null) {
                statement.w(1);
            } else {
                statement.i(1, entity.name);
            }
            if (entity.notes == null) {
                statement.w(2);
            } else {
                statement.i(2, entity.notes);
            }
            statement.l(entity.id, 3);
            statement.l(entity.id, 4);
        }
    }

    @Override
    public final k2.t_2 observeCategories() {
        final String _sql = "SELECT `category`.`name` AS `name`, `category`.`notes` AS `notes`, `category`.`id` AS `id` from category ORDER BY name ASC";
        final k2.r_2 _statement = k2.r_2.e(0, _sql);
        return this.__db.e.b(new String[]{
                "category"}, new CategoryListQuery(this, _statement));
    }

    @Override
    public final Object insertAll(final ArrayList categories,
                            final y9.d_2 continuation) {
        return androidx.activity.p_2.e(__db, new InsertAllCategoriesTask(this, categories), continuation);
    }

    @Override
    public final Object insert(final Category entity, final y9.d_2<? super v9.e_2> continuation) {
        return androidx.activity.p_2.e(__db, new Callable<v9.e_2>() {
            @Override
            public v9.e_2 call() {
                __db.c();
                try {
                    __insertionAdapterOfCategory.f(entity);
                    __db.o();
                    return v9.e_2.a;
                } finally {
                    __db.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object update(final Category category, final y9.d_2<? super v9.e_2> continuation) {
        return androidx.activity.p_2.e(__db, new Callable<v9.e_2>() {
            @Override
            public v9.e_2 call() {
                __db.c();
                try {
                    __updateAdapterOfCategory.e(category);
                    __db.o();
                    return v9.e_2.a;
                } finally {
                    __db.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object delete(final Category category, final y9.d_2<? super v9.e_2> continuation) {
        return androidx.activity.p_2.e(__db, new Callable<v9.e_2>() {
            @Override
            public v9.e_2 call() {
                __db.c();
                try {
                    __deletionAdapterOfCategory.e(category);
                    __db.o();
                    return v9.e_2.a;
                } finally {
                    __db.l();
                }
            }
        }, continuation);
    }
}
