/*
 * Reads the asset's lines, trims them, skips blank ones, builds one Category per name with an
 * empty description and passes the list to DatabaseSeeder.
 */
package com.norvalin.expense.projectexpensetracker.persistence

import android.content.Context
import app.data.Category
import kotlinx.coroutines.runBlocking

/**
 * CreateCallback's first-creation task: seeds a new database with the default categories listed,
 * one a line, in the asset default_categories.txt.
 */
class SeedDefaultCategoriesTask(private val context: Context) : Runnable {

    override fun run() {
        val categories = ArrayList<Category?>()
        context.assets.open("default_categories.txt").bufferedReader().useLines { lines ->
            lines.map { it.trim() }.filter { it.isNotEmpty() }.forEach { categories.add(Category(it, "")) }
        }
        // runBlocking holds this thread until seed() completes, so run() returns only after the
        // seeding.
        runBlocking { DatabaseSeeder(context, categories).seed() }
    }
}
