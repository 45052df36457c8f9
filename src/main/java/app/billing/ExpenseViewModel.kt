/*
 * Builds an ExpenseRepository on the shared database's expense DAO and exposes it as a Java field.
 * Its only method renames a category on the expenses through one DAO call, new name first.
 */
package app.billing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.ads.render.ExpenseRepository
import com.norvalin.expense.projectexpensetracker.persistence.AppDatabase

/** The expenses, through the repository's DAO, and the rename of a category on its expenses. */
class ExpenseViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val repository = ExpenseRepository(AppDatabase.getInstance(application).getExpenseDao())

    /** Moves every expense filed under oldName to newName. */
    suspend fun updateExpenseCategory(newName: String, oldName: String) {
        repository.expenseDao.updateExpenseCategory(newName, oldName)
    }
}
