/*
 * Inserts one expense via the repository's expense DAO; because the class is a suspend
 * (CoroutineScope) function type, an instance can be passed straight to a coroutine builder.
 */
package app.billing

import app.data.Expense
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class InsertExpenseTask(private val viewModel: ExpenseViewModel, private val expense: Expense) : suspend (CoroutineScope) -> Unit {

    /** The form Java launches as a coroutine block: `new InsertExpenseTask(viewModel, expense, null)`. */
    constructor(viewModel: ExpenseViewModel, expense: Expense, continuation: Continuation<*>?) : this(viewModel, expense)

    suspend operator fun invoke() {
        viewModel.repository.expenseDao.insert(expense)
    }

    /**
     * The scope is unused; this delegates to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }
}
