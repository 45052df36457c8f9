/*
 * Suspending call that hands one category to the repository's category DAO for update.
 */
package app.billing

import app.data.Category

class UpdateCategoryTask(private val viewModel: CategoryViewModel, private val category: Category) {

    suspend operator fun invoke() {
        viewModel.repository.categoryDao.update(category)
    }
}
