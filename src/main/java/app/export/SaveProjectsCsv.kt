/*
 * Writes grouped project expenses to a CSV file: for each project a name row, a heading row, one
 * row per expense, a blank row and the project's total, then one grand-total row after all
 * projects. saveProjectsCsv builds every row on the IO dispatcher, writes them in one writeAll
 * call, closes the writer and hides the progress bar on the main thread. The writer lives in a
 * shared Ref cell that the caller supplies, and SaveProjectsCsv wraps the function as a coroutine
 * body.
 */
package app.export

import android.view.View
import android.widget.ProgressBar
import com.opencsv.CSVWriter as CsvWriter
import app.export.ExpenseReportUtils as Utilities
import app.data.ProjectExpenseRow
import java.io.FileWriter
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveProjectsCsv(
    writerCell: Ref.ObjectRef<CsvWriter>,
    outputPath: String,
    projects: MutableMap<Int, ArrayList<ProjectExpenseRow>>,
    progressBar: ProgressBar
) {
    writerCell.element = CsvWriter(FileWriter(outputPath))
    writerCell.element = withContext(Dispatchers.IO) {
        var totalAmount = 0
        val allRows = mutableListOf<Array<String>>()
        // Each list must hold at least one row, since its first row's projectName heads the block.
        for ((projId, expenses) in projects) {

            val projectExpenses = projects[projId]

            var totalCost = 0

            // project name row
            allRows.add(
                arrayOf(
                    "",
                    projectExpenses?.get(0)!!.projectName,
                    "",
                    "",
                    "",
                    ""

                )
            )
            // write the column headings
            allRows.add(
                arrayOf(

                    "Date",
                    "Description",
                    "Group",
                    "Units",
                    "Cost",
                    "Total",

                    )
            )
            // add the row data
            for (expense in projectExpenses!!) {
                // Amounts are Int products: 3 units at 250 adds 750 to the project total.
                totalCost += expense.expenseUnits * expense.expenseCost
                allRows.add(
                    arrayOf(

                        Utilities.getDateFormat().format(expense.expenseDate.time),
                        expense.description,
                        expense.category,
                        expense.expenseUnits.toString(),
                        Utilities.formatAmount(expense.expenseCost),
                        Utilities.formatAmount(expense.expenseUnits * expense.expenseCost),

                        )
                )
            }
            allRows.add(
                arrayOf(
                    "",
                )
            )
            // The project total goes under the Cost and Total columns; 1234567 formats as
            // 1,234,567.00.
            allRows.add(
                arrayOf(
                    "",
                    "",
                    "",
                    "",
                    "Total Cost",
                    DecimalFormat("###,###,##0.00").format(totalCost.toDouble())
                )
            )

            totalAmount += totalCost
        }
        allRows.add(
            arrayOf(
                "",
                "",
                "",
                "",
                "Grand Total",
                DecimalFormat("###,###,##0.00").format(totalAmount.toDouble())
            )
        )
        // All rows go out in one write, and the writer is closed before the cell's value is
        // returned.
        writerCell.writer().writeAll(allRows)
        writerCell.writer().close()

        // The progress bar is a view, so it is hidden on the main thread.
        withContext(Dispatchers.Main) {
            progressBar.visibility = View.GONE
        }
        // The block's result, the now-closed writer, is stored back into the cell.
        writerCell.writer()
    }
}

// Reads the shared writer the way a lateinit property is read.
private fun Ref.ObjectRef<CsvWriter>.writer(): CsvWriter =
    element ?: throw UninitializedPropertyAccessException("lateinit property writer has not been initialized")

/**
 * The coroutine body ExportUtils.exportToSheet launches: saves the grouped rows with saveProjectsCsv.
 * The last argument is the compiled form's unused completion slot.
 */
class SaveProjectsCsv(
    private val writerCell: Ref.ObjectRef<CsvWriter>,
    private val outputPath: String,
    private val projects: MutableMap<Int, ArrayList<ProjectExpenseRow>>,
    private val progressBar: ProgressBar,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    // Ignores the scope and delegates to saveProjectsCsv with the captured arguments.
    override suspend fun invoke(scope: CoroutineScope) = saveProjectsCsv(writerCell, outputPath, projects, progressBar)
}
