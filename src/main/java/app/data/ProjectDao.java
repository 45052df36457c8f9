/*
 * Contract for project storage. The three writes are suspending calls that take a Continuation,
 * and the two reads return LiveData, which in ProjectDaoImpl reruns when the watched tables
 * change.
 */
package app.data;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ProjectDao {

    Object delete(Project project, Continuation<? super Unit> continuation);

    Object update(Project project, Continuation<? super Unit> continuation);

    Object insert(Project project, Continuation<? super Unit> continuation);

    LiveData<List<Project>> observeProjects();

    /**
     * Each row pairs a project's id and name with one of its expenses.
     */
    LiveData<List<ProjectExpenseRow>> observeProjectExpenseSummaries();
}
