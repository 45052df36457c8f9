package app.export

import com.norvalin.expense.projectexpensetracker.ui.expenses.ExpensesActivity

/**
 * The companion is named Exporter, so ExpenseExports.Exporter.export also resolves.
 */
class ExpenseExports {
    companion object Exporter {
        // No export is available here; every call ends in a NullPointerException.
        suspend fun export(activity: ExpensesActivity): Any {
            throw NullPointerException()
        }
    }
}
