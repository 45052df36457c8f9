/*
 * Builds a PDF expense report on a background dispatcher by grouping rows by project id. Each
 * group gets a separator, a header table, one single-row table per expense and a closing total
 * row. The document held in documentRef is filled, closed and stored back into the same reference.
 * Afterwards the progress bar is hidden on the main dispatcher and a snackbar offers to open the
 * file at filePath. The class is itself a suspend function of a CoroutineScope, so invoke just
 * calls run.
 */
package app.export

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ProgressBar
import app.data.ProjectExpenseRow
import com.lowagie.text.pdf.BaseFont
import com.lowagie.text.Paragraph as PdfCell
import com.lowagie.text.Chunk as PdfChunk
import java.awt.Color as PdfColor
import com.lowagie.text.Document as PdfDocument
import com.lowagie.text.Font as PdfFont
import com.lowagie.text.pdf.draw.LineSeparator as PdfStyle
import com.lowagie.text.pdf.PdfPTable as PdfTable
import com.google.android.material.snackbar.Snackbar
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveProjectPdfTask(
    private val documentRef: Ref.ObjectRef<PdfDocument>,
    private val anchorView: View,
    private val baseFont: BaseFont,
    private val fontSize: Float,
    private val expenses: List<ProjectExpenseRow>,
    private val header: PdfStyle,
    private val progressBar: ProgressBar,
    private val filePath: String,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    // ExportUtils launches it as a coroutine body; the last argument is the compiled form's unused completion slot.
    constructor(
        documentRef: Ref.ObjectRef<PdfDocument>, anchorView: View, baseFont: BaseFont, fontSize: Float,
        expenses: List<ProjectExpenseRow>, header: PdfStyle, progressBar: ProgressBar, filePath: String, context: Context,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(documentRef, anchorView, baseFont, fontSize, expenses, header, progressBar, filePath, context)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Everything up to close runs on Dispatchers.Default. The block returns the same document
        // object, which is assigned back to documentRef.element.
        documentRef.element = withContext(Dispatchers.Default) {
            val contentFont = PdfFont(
                baseFont,
                fontSize,
                0,
                PdfColor(Color.BLACK),
            )
            // Rows are grouped per project id; each group gets its own table and total
            val expensesByProject = HashMap<Int, ArrayList<ProjectExpenseRow>>()
            // Rows keep their input order within a project list. HashMap iteration below does not
            // follow insertion order, so project sections may appear in a different order from the
            // input.
            for (expense in expenses) {
                if (expensesByProject[expense.projectId] == null) {
                    expensesByProject[expense.projectId] = ArrayList()
                }
                expensesByProject[expense.projectId]!!.add(expense)
            }
            for ((_, rows) in expensesByProject) {
                // Each project section opens with an empty paragraph with zero leading, followed
                // by the line separator chunk.
                documentRef.element.add(PdfCell(0f))
                documentRef.element.add(PdfChunk(header, false))

                val myFont = BaseFont.createFont(
                    "assets/roboto.ttf",
                    "UTF-8",
                    true,
                    false,
                )

                // The header is its own six-column, full-width, borderless table with grey 12pt
                // labels, matching the six cells added per expense.
                var table = PdfTable(6)
                table.widthPercentage = 100f
                table.defaultCell.border = 0
                val font1 = PdfFont(myFont, 12f, 0, PdfColor(Color.GRAY))

                table.addCell(PdfCell(PdfChunk("Date", font1)))
                table.addCell(PdfCell(PdfChunk("Description", font1)))
                table.addCell(PdfCell(PdfChunk("group", font1)))
                table.addCell(PdfCell(PdfChunk("Units", font1)))
                table.addCell(PdfCell(PdfChunk("Cost", font1)))
                table.addCell(PdfCell(PdfChunk("Total", font1)))

                documentRef.element.add(table)
                documentRef.element.add(PdfChunk(header, false))

                val expenseList = rows
                // The total accumulates as an Int of units times cost. projectName ends up holding
                // the name from the group's last row.
                var projectTotalCost = 0
                var projectName = ""
                table = PdfTable(6)
                table.widthPercentage = 100f
                table.defaultCell.border = 0
                for (expense in expenseList) {
                    val dateFormat = ExpenseReportUtils.getDateFormat()
                    val dateStr = dateFormat.format(expense.expenseDate.time)
                    table.addCell(PdfCell(PdfChunk(dateStr, contentFont)))
                    table.addCell(PdfCell(PdfChunk(expense.description, contentFont)))
                    table.addCell(PdfCell(PdfChunk(expense.category, contentFont)))
                    table.addCell(PdfCell(PdfChunk(expense.expenseUnits.toString(), contentFont)))
                    val cost = PdfCell(PdfChunk(ExpenseReportUtils.formatAmount(expense.expenseCost), contentFont))
                    // In this PDF library, alignment value 2 means right alignment, so amounts
                    // line up on the right of their cells.
                    cost.alignment = 2
                    table.addCell(cost)
                    // The row total is units times cost; for example, 3 units at 250 gives 750
                    // before formatting.
                    val total = PdfCell(PdfChunk((expense.expenseUnits * expense.expenseCost).let { ExpenseReportUtils.formatAmount(it) }, contentFont))
                    total.alignment = 2
                    table.addCell(total)
                    projectTotalCost += expense.expenseUnits * expense.expenseCost
                    projectName = expense.projectName
                    // Each expense is written as its own one-row table. A fresh table with the
                    // same width and border settings then takes the next row.
                    documentRef.element.add(table)
                    table = PdfTable(6)
                    table.widthPercentage = 100f
                    table.defaultCell.border = 0
                }
                table = PdfTable(6)
                table.widthPercentage = 100f
                table.defaultCell.border = 0
                documentRef.element.add(PdfCell(PdfChunk(" ")))

                val fontBold = PdfFont(baseFont, fontSize, 0, PdfColor(Color.BLACK))
                // The summary row fills the six columns with the project name, three blanks, the
                // label and the total.
                table.addCell(PdfCell(PdfChunk(projectName, contentFont)))
                table.addCell(PdfCell(PdfChunk("", contentFont)))
                table.addCell(PdfCell(PdfChunk("", contentFont)))
                table.addCell(PdfCell(PdfChunk("", contentFont)))
                table.addCell(PdfCell(PdfChunk("Project Total", fontBold)))
                table.addCell(
                    PdfCell(
                        PdfChunk(
                            DecimalFormat("###,###,##0.00").format(projectTotalCost.toDouble()),
                            fontBold
                        )
                    )
                )
                documentRef.element.add(table)
                documentRef.element.add(PdfCell(PdfChunk(" ")))
            }
            // Closes the document once every group is written, so nothing can be added after this.
            documentRef.element.close()
            // The view change is switched to the main dispatcher because this block runs on
            // Default.
            withContext(Dispatchers.Main) {
                progressBar.visibility = View.GONE
            }
            documentRef.element
        }
        // Shown only after the document is closed. The indefinite snackbar stays until it is
        // dismissed or its Open action hands filePath and context to the listener.
        val snackbar = Snackbar.make(anchorView, "Open to view pdf", Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction("Open", OpenFileClickListener(filePath, context))
        snackbar.show()
    }
}
