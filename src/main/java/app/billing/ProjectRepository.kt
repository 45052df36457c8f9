/*
 * Passes project update and delete to the DAO as suspend calls, and exposes the DAO so
 * AppViewModel can read its observed queries.
 */
package app.billing

import app.data.Project
import app.data.ProjectDao

/** AppViewModel's repository: the project DAO, and the update and delete the edit screen runs. */
class ProjectRepository(val projectDao: ProjectDao) {

    suspend fun update(project: Project) {
        projectDao.update(project)
    }

    suspend fun delete(project: Project) {
        projectDao.delete(project)
    }
}
