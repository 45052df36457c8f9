package com.norvalin.expense.projectexpensetracker.persistence;

import android.content.Context;

import app.data.CategoryDao;
import app.data.ExpenseDao;
import app.data.ProjectDao;

import k2.p_2;

public abstract class AppDatabase extends p_2 {
    /**
     * Volatile, so a thread that skips the lock still sees a fully built database.
     */
    public static volatile AppDatabase instance;

    public static final class Companion {

        /**
         * Returns the shared database, building it on the first call. The lock is the single
         * static Companion, and the builder gets the application context rather than the caller.
         */
        public final AppDatabase getInstance(Context context) {
            AppDatabase tempInstance = instance;
            if (tempInstance != null) {
                return tempInstance;
            }

            synchronized(this) {
                Context applicationContext = context.getApplicationContext();

                p_2.a_2 builder = a0.a_2.a(applicationContext, AppDatabase.class, "project_database");

                // Receives the context passed in, not the application context used by the builder.
                CreateCallback callback = new CreateCallback(context);

                builder.d.add(callback);

                tempInstance = (AppDatabase) builder.b();
                instance = tempInstance;
                return tempInstance;
            }
        }
    }

    public static final AppDatabase.Companion Companion = new AppDatabase.Companion();

    public abstract CategoryDao getCategoryDao();

    public abstract ExpenseDao getExpenseDao();

    public abstract ProjectDao getProjectDao();
}
