package app.billing

import app.data.Category

/**
 * Suspends, so invoke only from a coroutine; inserts the category given at construction.
 */
class InsertCategoryTask(private val viewModel: CategoryViewModel, private val category: Category) {

    suspend operator fun invoke() {
        viewModel.repository.categoryDao.insert(category)
    }
}
