/*
 * Room database for the app, reached through one shared, lazily built instance.
 * Companion.getInstance builds it on the first call from the application context, the file name
 * project_database and a CreateCallback, and later calls return the cached object. The DAO getters
 * are abstract, and the Room implementation of this class supplies them.
 */
package com.norvalin.expense.projectexpensetracker.persistence;

import android.content.Context;

import app.data.CategoryDao;
import app.data.ExpenseDao;
import app.data.ProjectDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * The field is volatile so that a thread reading it outside the lock sees a fully built
     * database once it has been published.
     */
    public static volatile AppDatabase instance;

    public static final class Companion {

        public final AppDatabase getInstance(Context context) {
            AppDatabase tempInstance = instance;
            if (tempInstance != null) {
                return tempInstance;
            }

            synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                if (instance != null) {
                    return instance;
                }
                // Building from the application context keeps the shared database from holding a
                // reference to the calling activity.
                Context applicationContext = context.getApplicationContext();

                RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(applicationContext, AppDatabase.class, "project_database");

                CreateCallback callback = new CreateCallback(context);

                builder.addCallback(callback);

                tempInstance = builder.build();
                instance = tempInstance;
                return tempInstance;
            }
        }
    }

    public static final AppDatabase.Companion Companion = new AppDatabase.Companion();

    /** The shared database, as Kotlin callers ask for it; see Companion.getInstance. */
    public static AppDatabase getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public final CategoryDao categoryDao() {
        return getCategoryDao();
    }

    public abstract CategoryDao getCategoryDao();

    public abstract ExpenseDao getExpenseDao();

    public abstract ProjectDao getProjectDao();
}
