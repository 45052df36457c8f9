package androidx.appcompat.widget

import android.content.Context
import app.data.Category
import com.norvalin.expense.projectexpensetracker.persistence.DatabaseSeeder
import kotlinx.coroutines.runBlocking

/**
 * An app Runnable that kept the name the obfuscator gave it; the kind picks the job. Kind 3 is
 * CreateCallback's first-creation task: it seeds a new database with the default categories listed,
 * one a line, in the asset default_categories.txt.
 */
class h2(private val kind: Int, private val arg: Any?) : Runnable {

    override fun run() {
        if (kind == 3) {
            val context = arg as Context
            val categories = ArrayList<Category?>()
            context.assets.open("default_categories.txt").bufferedReader().useLines { lines ->
                lines.map { it.trim() }.filter { it.isNotEmpty() }.forEach { categories.add(Category(it, "")) }
            }
            runBlocking { DatabaseSeeder(context, categories).seed() }
        }
    }
}
