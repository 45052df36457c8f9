/*
 * Inserts one category via the repository's category DAO; because the class is a suspend
 * (CoroutineScope) function type, an instance can be passed straight to a coroutine builder.
 */
package app.billing

import app.data.Category
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class InsertCategoryTask(private val viewModel: CategoryViewModel, private val category: Category) : suspend (CoroutineScope) -> Unit {

    /** The form Java launches as a coroutine block: `new InsertCategoryTask(viewModel, category, null)`. */
    constructor(viewModel: CategoryViewModel, category: Category, continuation: Continuation<*>?) : this(viewModel, category)

    suspend operator fun invoke() {
        viewModel.repository.categoryDao.insert(category)
    }

    /**
     * The scope is unused; this delegates to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }
}
