/*
 * Room implementation of AppDatabase that defines the five-table schema, checks it when the
 * database is opened and hands out the DAOs. createOpenHelper wraps a RoomOpenHelper delegate
 * whose methods create, drop, validate and open the tables, and the configured SQLite open-helper
 * factory builds the resulting helper. createInvalidationTracker lists the same five tables so
 * that observable queries over them are refreshed after writes. DAO instances are created lazily,
 * once per database, under the database's own lock.
 */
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

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * These volatile backing fields for the lazily created DAOs stay null until the matching
     * getter is first called.
     */
    public volatile ProjectDaoImpl projectDao;
    public volatile ExpenseDaoImpl expenseDao;
    public volatile CategoryDaoImpl categoryDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow or view tables are tracked, so invalidation depends only on the five named
        // tables. These names must match the tables created in createAllTables.
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "Expenses", "project", "user", "validation", "category");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 1, and RoomOpenHelper calls its methods as the file
        // is created, migrated, checked and opened.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Expenses refers to a project only through the plain projectid column. There is
                // no foreign key, so deleting a project leaves its expense rows in place.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Expenses` (`projectid` INTEGER NOT NULL, `date` INTEGER NOT NULL, `units` INTEGER NOT NULL, `cost` INTEGER NOT NULL, `description` TEXT NOT NULL, `category` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // project stores cost, total and complete as TEXT, whereas Expenses stores cost as
                // INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `project` (`name` TEXT NOT NULL, `description` TEXT NOT NULL, `cost` TEXT NOT NULL, `startdate` INTEGER NOT NULL, `total` TEXT NOT NULL, `complete` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`name` TEXT NOT NULL, `email` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `validation` (`activity` TEXT NOT NULL, `cost` TEXT NOT NULL, `project_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`name` TEXT NOT NULL, `notes` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // The unique index means no two category rows can share a name; inserting an
                // existing name hits the constraint, and the outcome depends on the DAO's conflict
                // strategy.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_category_name` ON `category` (`name`)");
                // room_master_table records the identity hash, the same string passed as the first
                // hash to RoomOpenHelper below. On later opens, a stored hash that matches neither
                // of the two passed hashes makes Room refuse the file.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ca23aa6a89f10a4da4c6fc7c12ec209')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // RoomOpenHelper calls this when it recreates the schema instead of migrating, and
                // every row in the five tables is lost.
                db.execSQL("DROP TABLE IF EXISTS `Expenses`");
                db.execSQL("DROP TABLE IF EXISTS `project`");
                db.execSQL("DROP TABLE IF EXISTS `user`");
                db.execSQL("DROP TABLE IF EXISTS `validation`");
                db.execSQL("DROP TABLE IF EXISTS `category`");

                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();

                    for (int i = 0; i < size; i = i + 1) {
                        /* Null-checks each registered callback */
                        AppDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                // Registered callbacks, such as the CreateCallback added by AppDatabase, are told
                // in registration order that the file was just created.
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    int i = 0;

                    while (i < size) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                        i = i + 1;
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The opened database is stored and the invalidation tracker is set up before the
                // callbacks run, so any database work a callback's onOpen starts is already
                // tracked.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);

                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    int i = 0;

                    while (i < size) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                        i = i + 1;
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Before any migration, Room drops the triggers it uses to keep FTS tables in
                // sync; this schema defines no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                /* Create a hashmap of column names */
                HashMap expensesColumns = new HashMap(7);
                // Each Column gives the name, SQL type, not-null flag, primary-key position,
                // default value (none here) and the source of the definition. These must agree
                // with the CREATE statement, or TableInfo.equals reports a mismatch.
                expensesColumns.put("projectid", new TableInfo.Column("projectid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                expensesColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                expensesColumns.put("units", new TableInfo.Column("units", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                expensesColumns.put("cost", new TableInfo.Column("cost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                expensesColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                expensesColumns.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Only id gets 1 as its key position, matching the single AUTOINCREMENT primary
                // key. Every column is NOT NULL, hence true throughout.
                expensesColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));

                /* Create a set of foreign keys */
                HashSet expensesForeignKeys = new HashSet(0);

                /* Create a set of indices */
                HashSet expensesIndices = new HashSet(0);

                /* Compare the expected table with the one found in the database */
                TableInfo expensesInfo = new TableInfo("Expenses", expensesColumns, expensesForeignKeys, expensesIndices);
                TableInfo expensesExisting = TableInfo.read(db, "Expenses");

                if (!expensesInfo.equals(expensesExisting)) {
                    // The message names the entity class and prints both layouts, so a failed open
                    // shows the expected and found schema side by side.
                    return new RoomOpenHelper.ValidationResult(false, "Expenses(com.norvalin.expense.projectexpensetracker.persistence.Expense).\n Expected:\n" + expensesInfo + "\n Found:\n" + expensesExisting);
                }

                HashMap projectColumns = new HashMap(7);
                projectColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                projectColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                projectColumns.put("cost", new TableInfo.Column("cost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                projectColumns.put("startdate", new TableInfo.Column("startdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                projectColumns.put("total", new TableInfo.Column("total", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                projectColumns.put("complete", new TableInfo.Column("complete", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                projectColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));

                /* Create a set of foreign keys */
                HashSet projectForeignKeys = new HashSet(0);

                HashSet projectIndices = new HashSet(0);

                TableInfo projectInfo = new TableInfo("project", projectColumns, projectForeignKeys, projectIndices);

                TableInfo projectExisting = TableInfo.read(db, "project");
                // Tables are checked in a fixed order (Expenses, project, user, validation,
                // category), and only the first mismatch is reported; the nested branches below
                // follow that order.
                if (projectInfo.equals(projectExisting)) {
                    HashMap userColumns = new HashMap(3);
                    userColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                    userColumns.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                    userColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));

                    HashSet userForeignKeys = new HashSet(0);
                    HashSet userIndices = new HashSet(0);

                    TableInfo userInfo = new TableInfo("user", userColumns, userForeignKeys, userIndices);
                    TableInfo userExisting = TableInfo.read(db, "user");
                    if (userInfo.equals(userExisting)) {

                        HashMap validationColumns = new HashMap(4);

                        validationColumns.put("activity", new TableInfo.Column("activity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        validationColumns.put("cost", new TableInfo.Column("cost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        validationColumns.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        validationColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));

                        HashSet validationForeignKeys = new HashSet(0);
                        HashSet validationIndices = new HashSet(0);

                        TableInfo validationInfo = new TableInfo("validation", validationColumns, validationForeignKeys, validationIndices);

                        TableInfo validationExisting = TableInfo.read(db, "validation");
                        if (!validationInfo.equals(validationExisting)) {
                            return new RoomOpenHelper.ValidationResult(false, "validation(com.norvalin.expense.projectexpensetracker.persistence.Validation).\n Expected:\n" + validationInfo + "\n Found:\n" + validationExisting);
                        }

                        HashMap categoryColumns = new HashMap(3);

                        categoryColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        categoryColumns.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        categoryColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));

                        HashSet categoryForeignKeys = new HashSet(0);
                        // category is the only table with an expected index, the unique ascending
                        // index on name, which is compared as part of the table.
                        HashSet categoryIndices = new HashSet(1);

                        categoryIndices.add(new TableInfo.Index("index_category_name", true, Arrays.asList(new String[]{"name"}), Arrays.asList(new String[]{"ASC"})));

                        TableInfo categoryInfo = new TableInfo("category", categoryColumns, categoryForeignKeys, categoryIndices);

                        TableInfo categoryExisting = TableInfo.read(db, "category");
                        if (!categoryInfo.equals(categoryExisting)) {
                            return new RoomOpenHelper.ValidationResult(false, "category(com.norvalin.expense.projectexpensetracker.persistence.Category).\n Expected:\n" + categoryInfo + "\n Found:\n" + categoryExisting);
                        }

                        // The schema is reported valid only after all five tables have matched.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    } else {
                        return new RoomOpenHelper.ValidationResult(false, "user(com.norvalin.expense.projectexpensetracker.persistence.User).\n Expected:\n" + userInfo + "\n Found:\n" + userExisting);
                    }
                } else {
                    return new RoomOpenHelper.ValidationResult(false, "project(com.norvalin.expense.projectexpensetracker.persistence.Project).\n Expected:\n" + projectInfo + "\n Found:\n" + projectExisting);
                }
            }
        }, "6ca23aa6a89f10a4da4c6fc7c12ec209", "9080ff3858fd49b481799974b5203a50");

        Context context = configuration.context;
        String name = configuration.name;
        // The file name comes from the configuration that AppDatabase builds (project_database),
        // and the RoomOpenHelper above becomes the SQLite callback that receives the create,
        // upgrade and open events.
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();

        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations are declared, so a version change needs a Migration supplied to
        // the builder, or Room cannot open the upgraded file.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Room checks that each listed DAO has its required type converters; no DAO here needs
        // any, so each maps to an empty list.
        HashMap typeConverters = new HashMap();

        typeConverters.put(ProjectDao.class, Collections.emptyList());
        typeConverters.put(ValidationDao.class, Collections.emptyList());
        typeConverters.put(ExpenseDao.class, Collections.emptyList());
        typeConverters.put(UserDao.class, Collections.emptyList());
        typeConverters.put(CategoryDao.class, Collections.emptyList());

        return typeConverters;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final void clearAllTables() {
        // Empties the five tables in one transaction, then reclaims the space.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped, and endTransaction in the
            // finally block rolls all five deletions back together.
            super.beginTransaction();
            db.execSQL("DELETE FROM `Expenses`");
            db.execSQL("DELETE FROM `project`");
            db.execSQL("DELETE FROM `user`");
            db.execSQL("DELETE FROM `validation`");
            db.execSQL("DELETE FROM `category`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint writes the write-ahead log back into the main file so that VACUUM can
            // shrink it. VACUUM is skipped while an outer transaction is still open, because
            // SQLite rejects VACUUM inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final ProjectDao getProjectDao() {
        // Double-checked lazy creation: the volatile read avoids locking once the field is set,
        // and the second check inside synchronized(this) stops two threads from each building a
        // ProjectDaoImpl.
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
        // This uses the same pattern as getProjectDao, so each database instance has one
        // ExpenseDaoImpl.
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
        // This uses the same pattern again; AppDatabase.categoryDao() also returns this instance.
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
