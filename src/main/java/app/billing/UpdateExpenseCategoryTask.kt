/*
 * Suspending call that passes an expense ID and a category ID to the expense DAO's category
 * update.
 */
package app.billing

class UpdateExpenseCategoryTask(private val viewModel: ExpenseViewModel, private val expenseId: String, private val categoryId: String) {

    suspend operator fun invoke() {
        viewModel.repository.expenseDao.updateExpenseCategory(expenseId, categoryId)
    }
}
