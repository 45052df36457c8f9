/*
 * Suspending call that hands one project to the repository's project DAO for update.
 */
package app.billing

import app.data.Project

class UpdateProjectTask(private val viewModel: AppViewModel, private val project: Project) {

    suspend operator fun invoke() {
        viewModel.repository.projectDao.update(project)
    }
}
