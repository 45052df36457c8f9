/*
 * Room callback that, when the database file is first created, starts SeedDefaultCategoriesTask
 * with the stored context on a new single-thread executor, so the task runs off the thread that
 * opened the database.
 */
package com.norvalin.expense.projectexpensetracker.persistence;

import android.content.Context;


import java.util.concurrent.Executors;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class CreateCallback extends RoomDatabase.Callback {
    public final Context context;

    public CreateCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        Context context = this.context;
        // Runs the first-creation task on a background thread
        Executors.newSingleThreadScheduledExecutor().execute(new SeedDefaultCategoriesTask(context));
    }
}
