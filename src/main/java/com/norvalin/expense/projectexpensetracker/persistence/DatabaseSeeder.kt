/*
 * Inserts a given list of categories into the app database, creating the shared AppDatabase
 * instance first if none exists.
 */
package com.norvalin.expense.projectexpensetracker.persistence

import android.content.Context
import app.data.Category

class DatabaseSeeder(private val context: Context, private val categories: ArrayList<Category?>) {

    // Makes sure the database exists, then inserts the given categories.
    suspend fun seed() {
        // Locking on the companion stops two concurrent seeders from each creating an instance.
        val database = synchronized(AppDatabase.Companion) {
            if (AppDatabase.instance == null) {
                AppDatabase.instance = AppDatabase.getInstance(
                    context
                )
            }
            AppDatabase.instance
        }

        val categoryDao = database?.categoryDao()
        categoryDao?.insertAll(categories)
    }
}
