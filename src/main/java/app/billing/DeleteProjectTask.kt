/*
 * Suspending call that hands one project to the repository's project DAO for deletion.
 */
package app.billing

import app.data.Project

class DeleteProjectTask(private val viewModel: AppViewModel, private val project: Project) {

    suspend operator fun invoke() {
        viewModel.repository.projectDao.delete(project)
    }
}
