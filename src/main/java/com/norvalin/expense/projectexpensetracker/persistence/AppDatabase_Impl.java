package com.norvalin.expense.projectexpensetracker.persistence;

import android.content.Context;

import app.data.CategoryDao;
import app.data.CategoryDaoImpl;
import app.data.ExpenseDao;
import app.data.ExpenseDaoImpl;
import app.data.ProjectDao;
import app.data.ProjectDaoImpl;
import app.data.UserDao;
import data.ValidationDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k2.q_2;

/**
 * Creates, drops and validates the five tables and lazily builds one instance of each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile ProjectDaoImpl projectDao;
    public volatile ExpenseDaoImpl expenseDao;
    public volatile CategoryDaoImpl categoryDao;

    @Override
    public final k2.h_2 d() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new k2.h_2(this, shadowTables, viewTables, "Expenses", "project", "user", "validation", "category");
    }

    @Override
    public final o2.d_2 e(k2.c_2 configuration) {
        q_2 openHelper = new q_2(configuration, new q_2.a_2(1) {
            @Override
            public final void a(p2.c_2 db) {
                // Each statement is mirrored by a column map in the check further down. A change
                // here must be repeated there and in the identity hash, or the check reports a
                // mismatch.
                db.h("CREATE TABLE IF NOT EXISTS `Expenses` (`projectid` INTEGER NOT NULL, `date` INTEGER NOT NULL, `units` INTEGER NOT NULL, `cost` INTEGER NOT NULL, `description` TEXT NOT NULL, `category` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.h("CREATE TABLE IF NOT EXISTS `project` (`name` TEXT NOT NULL, `description` TEXT NOT NULL, `cost` TEXT NOT NULL, `startdate` INTEGER NOT NULL, `total` TEXT NOT NULL, `complete` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.h("CREATE TABLE IF NOT EXISTS `user` (`name` TEXT NOT NULL, `email` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.h("CREATE TABLE IF NOT EXISTS `validation` (`activity` TEXT NOT NULL, `cost` TEXT NOT NULL, `project_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.h("CREATE TABLE IF NOT EXISTS `category` (`name` TEXT NOT NULL, `notes` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Category names are unique, so inserting a second category with the same name
                // conflicts with this index.
                db.h("CREATE UNIQUE INDEX IF NOT EXISTS `index_category_name` ON `category` (`name`)");
                db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash is the same string passed first after this callback; the two must stay
                // in step.
                db.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ca23aa6a89f10a4da4c6fc7c12ec209')");
            }

            @Override
            public final void b(p2.c_2 db) {
                // Drops all five tables and with them every stored row.
                db.h("DROP TABLE IF EXISTS `Expenses`");
                db.h("DROP TABLE IF EXISTS `project`");
                db.h("DROP TABLE IF EXISTS `user`");
                db.h("DROP TABLE IF EXISTS `validation`");
                db.h("DROP TABLE IF EXISTS `category`");

                List list = AppDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();

                    for (int i = 0; i < size; i = i + 1) {
                        /* Null-checks each registered callback */
                        AppDatabase_Impl.this.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void c(p2.c_2 db) {
                // Passes the database to each registered callback in list order; a null list means
                // none run.
                List list = AppDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    int i = 0;

                    while (i < size) {
                        AppDatabase_Impl.this.g.get(i).a(db);
                        i = i + 1;
                    }
                }
            }

            @Override
            public final void d(p2.c_2 db) {
                // Stored before m and the callbacks run, so all of them see it already set.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.m(db);

                List list = AppDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    int i = 0;

                    while (i < size) {
                        AppDatabase_Impl.this.g.get(i).b(db);
                        i = i + 1;
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(p2.c_2 db) {
                d.c_2.a(db);
            }

            @Override
            public final q_2.b_2 g(p2.c_2 db) {
                /* Create a hashmap of column names */
                HashMap expensesColumns = new HashMap(7);
                expensesColumns.put("projectid", new m2.a_2.a_3(0, 1, "projectid", "INTEGER", null, true));
                expensesColumns.put("date", new m2.a_2.a_3(0, 1, "date", "INTEGER", null, true));
                expensesColumns.put("units", new m2.a_2.a_3(0, 1, "units", "INTEGER", null, true));
                // cost is INTEGER here but TEXT in project; each map must keep its own table's
                // declared type.
                expensesColumns.put("cost", new m2.a_2.a_3(0, 1, "cost", "INTEGER", null, true));
                expensesColumns.put("description", new m2.a_2.a_3(0, 1, "description", "TEXT", null, true));
                expensesColumns.put("category", new m2.a_2.a_3(0, 1, "category", "TEXT", null, true));
                // Only id gets 1 as its first argument, matching the single AUTOINCREMENT primary
                // key. Every column is NOT NULL, hence true throughout.
                expensesColumns.put("id", new m2.a_2.a_3(1, 1, "id", "INTEGER", null, true));

                /* Create a set of foreign keys */
                HashSet expensesForeignKeys = new HashSet(0);

                /* Create a set of indices */
                HashSet expensesIndices = new HashSet(0);

                /* Compare the expected table with the one found in the database */
                m2.a_2 expensesInfo = new m2.a_2("Expenses", expensesColumns, expensesForeignKeys, expensesIndices);
                m2.a_2 expensesExisting = m2.a_2.a(db, "Expenses");

                if (!expensesInfo.equals(expensesExisting)) {
                    return new q_2.b_2("Expenses(com.norvalin.expense.projectexpensetracker.persistence.Expense).\n Expected:\n" + expensesInfo + "\n Found:\n" + expensesExisting, false);
                }

                HashMap projectColumns = new HashMap(7);
                projectColumns.put("name", new m2.a_2.a_3(0, 1, "name", "TEXT", null, true));
                projectColumns.put("description", new m2.a_2.a_3(0, 1, "description", "TEXT", null, true));
                // cost, total and complete are TEXT in this table, as created above.
                projectColumns.put("cost", new m2.a_2.a_3(0, 1, "cost", "TEXT", null, true));
                projectColumns.put("startdate", new m2.a_2.a_3(0, 1, "startdate", "INTEGER", null, true));
                projectColumns.put("total", new m2.a_2.a_3(0, 1, "total", "TEXT", null, true));
                projectColumns.put("complete", new m2.a_2.a_3(0, 1, "complete", "TEXT", null, true));
                projectColumns.put("id", new m2.a_2.a_3(1, 1, "id", "INTEGER", null, true));

                /* Create a set of foreign keys */
                HashSet projectForeignKeys = new HashSet(0);

                HashSet projectIndices = new HashSet(0);

                m2.a_2 projectInfo = new m2.a_2("project", projectColumns, projectForeignKeys, projectIndices);

                m2.a_2 projectExisting = m2.a_2.a(db, "project");
                if (projectInfo.equals(projectExisting)) {
                    HashMap userColumns = new HashMap(3);
                    userColumns.put("name", new m2.a_2.a_3(0, 1, "name", "TEXT", null, true));
                    userColumns.put("email", new m2.a_2.a_3(0, 1, "email", "TEXT", null, true));
                    userColumns.put("id", new m2.a_2.a_3(1, 1, "id", "INTEGER", null, true));

                    HashSet userForeignKeys = new HashSet(0);
                    HashSet userIndices = new HashSet(0);

                    m2.a_2 userInfo = new m2.a_2("user", userColumns, userForeignKeys, userIndices);
                    m2.a_2 userExisting = m2.a_2.a(db, "user");
                    if (userInfo.equals(userExisting)) {

                        HashMap validationColumns = new HashMap(4);

                        validationColumns.put("activity", new m2.a_2.a_3(0, 1, "activity", "TEXT", null, true));
                        validationColumns.put("cost", new m2.a_2.a_3(0, 1, "cost", "TEXT", null, true));
                        validationColumns.put("project_id", new m2.a_2.a_3(0, 1, "project_id", "INTEGER", null, true));
                        validationColumns.put("id", new m2.a_2.a_3(1, 1, "id", "INTEGER", null, true));

                        HashSet validationForeignKeys = new HashSet(0);
                        HashSet validationIndices = new HashSet(0);

                        m2.a_2 validationInfo = new m2.a_2("validation", validationColumns, validationForeignKeys, validationIndices);

                        m2.a_2 validationExisting = m2.a_2.a(db, "validation");
                        if (!validationInfo.equals(validationExisting)) {
                            return new q_2.b_2("validation(com.norvalin.expense.projectexpensetracker.persistence.Validation).\n Expected:\n" + validationInfo + "\n Found:\n" + validationExisting, false);
                        }

                        HashMap categoryColumns = new HashMap(3);

                        categoryColumns.put("name", new m2.a_2.a_3(0, 1, "name", "TEXT", null, true));
                        categoryColumns.put("notes", new m2.a_2.a_3(0, 1, "notes", "TEXT", null, true));
                        categoryColumns.put("id", new m2.a_2.a_3(1, 1, "id", "INTEGER", null, true));

                        HashSet categoryForeignKeys = new HashSet(0);
                        HashSet categoryIndices = new HashSet(1);

                        // Mirrors index_category_name: unique, on the single column name,
                        // ascending.
                        categoryIndices.add(new m2.a_2.d_2("index_category_name", true, Arrays.asList(new String[]{"name"}), Arrays.asList(new String[]{"ASC"})));

                        m2.a_2 categoryInfo = new m2.a_2("category", categoryColumns, categoryForeignKeys, categoryIndices);

                        m2.a_2 categoryExisting = m2.a_2.a(db, "category");
                        if (!categoryInfo.equals(categoryExisting)) {
                            return new q_2.b_2("category(com.norvalin.expense.projectexpensetracker.persistence.Category).\n Expected:\n" + categoryInfo + "\n Found:\n" + categoryExisting, false);
                        }

                        return new q_2.b_2(null, true);
                    } else {
                        return new q_2.b_2("user(com.norvalin.expense.projectexpensetracker.persistence.User).\n Expected:\n" + userInfo + "\n Found:\n" + userExisting, false);
                    }
                } else {
                    return new q_2.b_2("project(com.norvalin.expense.projectexpensetracker.persistence.Project).\n Expected:\n" + projectInfo + "\n Found:\n" + projectExisting, false);
                }
            }
        }, "6ca23aa6a89f10a4da4c6fc7c12ec209", "9080ff3858fd49b481799974b5203a50");

        Context context = configuration.a;
        String name = configuration.b;
        o2.d_2.b_2 config = new o2.d_2.b_2(context, name, openHelper, false);

        return configuration.c.a(config);
    }

    @Override
    public final List f(LinkedHashMap autoMigrationSpecsMap) {
        // No automatic migrations are added; the list is always empty.
        return Arrays.asList(new l2.a_2[0]);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        // Lists every DAO type, each mapped to an empty list, including UserDao and ValidationDao,
        // which have no getter on this class.
        HashMap typeConverters = new HashMap();

        typeConverters.put(ProjectDao.class, Collections.emptyList());
        typeConverters.put(ValidationDao.class, Collections.emptyList());
        typeConverters.put(ExpenseDao.class, Collections.emptyList());
        typeConverters.put(UserDao.class, Collections.emptyList());
        typeConverters.put(CategoryDao.class, Collections.emptyList());

        return typeConverters;
    }

    @Override
    public final Set<Class<Object>> h() {
        // Always an empty set.
        return new HashSet<>();
    }

    @Override
    public final ProjectDao getProjectDao() {
        // Lazy and double-checked. The volatile field is read without locking once set, and the
        // second check inside the lock stops two threads from each building a DAO. All three
        // getters lock this same instance.
        if (projectDao != null) {
            return projectDao;
        }
        synchronized (this) {
            if (projectDao == null) {
                projectDao = new ProjectDaoImpl(this);
            }
            return projectDao;
        }
    }

    @Override
    public final ExpenseDao getExpenseDao() {
        // Same double-checked pattern and lock as getProjectDao.
        if (expenseDao != null) {
            return expenseDao;
        }
        synchronized (this) {
            if (expenseDao == null) {
                expenseDao = new ExpenseDaoImpl(this);
            }
            return expenseDao;
        }
    }

    @Override
    public final CategoryDao getCategoryDao() {
        // Same double-checked pattern and lock as getProjectDao.
        if (categoryDao != null) {
            return categoryDao;
        }
        synchronized (this) {
            if (categoryDao == null) {
                categoryDao = new CategoryDaoImpl(this);
            }
            return categoryDao;
        }
    }
}
