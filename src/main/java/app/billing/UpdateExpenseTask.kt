/*
 * Suspending call that hands one expense to the repository's expense DAO for update.
 */
package app.billing

import app.data.Expense

class UpdateExpenseTask(private val viewModel: ExpenseViewModel, private val expense: Expense) {

    suspend operator fun invoke() {
        viewModel.repository.expenseDao.update(expense)
    }
}
