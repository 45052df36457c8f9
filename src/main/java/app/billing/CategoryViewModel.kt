/*
 * Wraps the shared database's category DAO in a CategoryRepository and exposes its observed list
 * as categories and as all, one LiveData under two names. Category update and delete run as
 * suspend calls straight on that DAO.
 */
package app.billing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.data.Category
import com.norvalin.expense.projectexpensetracker.persistence.AppDatabase

/** The expense categories, sorted by name, and their edits. */
class CategoryViewModel(application: Application) : AndroidViewModel(application) {

    val repository = CategoryRepository(AppDatabase.getInstance(application).getCategoryDao())

    @JvmField
    val categories: LiveData<List<Category>> = repository.categoryDao.observeCategories()

    /** The same list, under the name the expense screens read. */
    @JvmField
    val all: LiveData<List<Category>> = categories

    suspend fun updateCategory(category: Category) {
        repository.categoryDao.update(category)
    }

    suspend fun delete(category: Category) {
        repository.categoryDao.delete(category)
    }
}
