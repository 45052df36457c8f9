/*
 * Reaches the shared database's project DAO through one ProjectRepository and exposes two of its
 * observed queries as LiveData. csvData is the same object projectAndExpenses holds, so observers
 * of either get the same rows at the same time.
 */
package app.billing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.data.Project
import app.data.ProjectExpenseRow
import com.norvalin.expense.projectexpensetracker.persistence.AppDatabase

/** The projects: the start screen's list, the rows of the all-projects exports, and the project DAO. */
class AppViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The LiveData fields below are taken from this repository once, at construction.
     */
    val repository = ProjectRepository(AppDatabase.getInstance(application).getProjectDao())

    /** Every project, latest start date first. */
    val projects: LiveData<List<Project>> = repository.projectDao.observeProjects()

    /** Every expense joined with its project's id and name, for the PDF and CSV of all projects. */
    @JvmField
    val projectAndExpenses: LiveData<List<ProjectExpenseRow>> = repository.projectDao.observeProjectExpenseSummaries()

    /** The same rows, under the name the Settings export handler reads. */
    @JvmField
    val csvData: LiveData<List<ProjectExpenseRow>> = projectAndExpenses
}
