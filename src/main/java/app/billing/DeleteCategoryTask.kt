/*
 * Suspending call that hands one category to the repository's category DAO for deletion.
 */
package app.billing

import app.data.Category

class DeleteCategoryTask(private val viewModel: CategoryViewModel, private val category: Category) {

    suspend operator fun invoke() {
        viewModel.repository.categoryDao.delete(category)
    }
}
