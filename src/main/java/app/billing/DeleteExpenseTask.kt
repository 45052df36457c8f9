/*
 * Suspending call that hands one expense to the repository's expense DAO for deletion.
 */
package app.billing

import app.data.Expense

class DeleteExpenseTask(private val viewModel: ExpenseViewModel, private val expense: Expense) {

    suspend operator fun invoke() {
        viewModel.repository.expenseDao.delete(expense)
    }
}
