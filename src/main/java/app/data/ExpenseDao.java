/*
 * Storage contract for expenses. Writes take a Kotlin Continuation and return Object, and reads
 * return LiveData lists of Expense, DailyExpenseTotal or CategoryExpenseTotal, most of them scoped
 * to one projectId.
 */
package app.data;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ExpenseDao {
    Object insert(Expense expense, Continuation<? super Unit> continuation);

    Object update(Expense expense, Continuation<? super Unit> continuation);

    Object delete(Expense expense, Continuation<? super Unit> continuation);

    LiveData<List<Expense>> getAllExpenses();

    LiveData<List<Expense>> getByProject(int projectId);

    Object deleteByDescriptionAndCategory(String desc, String cat, Continuation<? super Unit> continuation);

    LiveData<List<DailyExpenseTotal>> getExpenseCountByProject(int projectId);

    LiveData<List<CategoryExpenseTotal>> getTotalCostByProject(int projectId);

    LiveData<List<Expense>> getTotalByProjectAndCategory(int projectId, String category);

    /**
     * The new category name comes before the old one.
     */
    Object updateExpenseCategory(String newName, String oldName, Continuation<? super Unit> continuation);

}
