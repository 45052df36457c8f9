package app.billing

import app.data.Project
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends, so invoke only from a coroutine; inserts the project given at construction.
 */
class InsertProjectTask(private val viewModel: AppViewModel, private val project: Project) : suspend (CoroutineScope) -> Unit {

    /** The form Java launches as a coroutine block: `new InsertProjectTask(viewModel, project, null)`. */
    constructor(viewModel: AppViewModel, project: Project, continuation: Continuation<*>?) : this(viewModel, project)

    suspend operator fun invoke() {
        viewModel.repository.projectDao.insert(project)
    }

    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }
}
