package app.billing

import app.data.Expense

/**
 * Suspends, so invoke only from a coroutine; inserts the expense given at construction.
 */
class InsertExpenseTask(private val viewModel: ExpenseViewModel, private val expense: Expense) {

    suspend operator fun invoke() {
        viewModel.repository.expenseDao.insert(expense)
    }
}
