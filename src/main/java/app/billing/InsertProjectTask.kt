package app.billing

import app.data.Project

/**
 * Suspends, so invoke only from a coroutine; inserts the project given at construction.
 */
class InsertProjectTask(private val viewModel: AppViewModel, private val project: Project) {

    suspend operator fun invoke() {
        viewModel.repository.projectDao.insert(project)
    }
}
