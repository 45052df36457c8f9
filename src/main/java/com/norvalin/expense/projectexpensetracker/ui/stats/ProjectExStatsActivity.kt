/*
 * Shows cost statistics for one Project passed as a serialized intent extra. onCreate wires two
 * LiveData queries from the expense DAO held by ExpensesActivity's shared view model. The
 * total-cost query feeds a TotalObserver along with ExpenseAdapter2 and a shared ref. The
 * per-entry query is grouped here into one total per calendar day for ExpenseByDayAdapter. The
 * menu exports the pie chart to a PDF, and a granted permission request with code 0 saves the
 * chart to the gallery.
 */
package com.norvalin.expense.projectexpensetracker.ui.stats

import app.adapters.ExpenseAdapter2
import app.adapters.ExpenseByDayAdapter
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.norvalin.expense.projectexpensetracker.R
import com.norvalin.expense.projectexpensetracker.ui.expenses.ExpensesActivity
import app.handlers.ExportClickListener
import app.handlers.SettingsItemClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.internal.Ref
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.data.CategoryExpenseTotal
import app.data.DailyExpenseTotal
import app.data.Project
import stats.DateComparator
import stats.TotalObserver
import app.export.ExpenseReportUtils
import app.export.LineDividerDecoration

class ProjectExStatsActivity : AppCompatActivity() {

    companion object {
        const val NO_FLAGS = 0
    }

    lateinit var project: Project

    // UI Components
    lateinit var totalView: TextView
    lateinit var pieChart: PieChart
    lateinit var downloadPieView: TextView
    lateinit var dayExpensesHolderView: CardView
    lateinit var bannerContainer: LinearLayout
    /**
     * Category totals passed to the PDF export along with the pie chart. It is lateinit, so it
     * must be assigned before the download action reads it.
     */
    lateinit var expenseTotal: List<CategoryExpenseTotal>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_ex_stats)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.title = "Expense Visualization"
        toolbar.setNavigationOnClickListener(
                SettingsItemClickListener(
                        1,
                        this
                )
        )

        bannerContainer = findViewById(R.id.banner_container)

        project = intent.getSerializableExtra("project") as Project
        totalView = findViewById(R.id.total) as TextView
        pieChart = findViewById(R.id.py_chart) as PieChart
        downloadPieView = findViewById(R.id.download_pie) as TextView
        dayExpensesHolderView = findViewById(R.id.day_expense_holder) as CardView

        downloadPieView.setOnClickListener(ExportClickListener(this, 1))
        // An initially empty object holder created here and handed only to TotalObserver, together
        // with expenseAdapter1.
        val totalRef = Ref.ObjectRef<Any>()
        val expenseAdapter1 = ExpenseAdapter2(this)

        // The recycler variable is reused: it is first bound to the category list, then reassigned
        // to the day list, and each list gets its own divider decoration.
        var recycler = findViewById<View>(R.id.expense_recycler) as RecyclerView
        recycler.adapter = expenseAdapter1
        recycler.addItemDecoration(LineDividerDecoration(this))

        val expenseByDayAdapter = ExpenseByDayAdapter(this)
        recycler = findViewById<View>(R.id.day_expense_recycler) as RecyclerView
        recycler.adapter = expenseByDayAdapter
        recycler.addItemDecoration(LineDividerDecoration(this))

        val expenseViewModel = ExpensesActivity.expenseViewModel
        val projectId = project.id


        // Both observers are tied to this activity's lifecycle, so they get updates only while it
        // is started and are removed on destroy.
        expenseViewModel.repository.expenseDao.getTotalCostByProject(projectId).observe(
                this,
                TotalObserver(this, totalRef, expenseAdapter1)
        )
        val projectExpenses = expenseViewModel.repository.expenseDao.getExpenseCountByProject(projectId)
        projectExpenses.observe(this, Observer { dailyExpenseTotals ->
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            val map: HashMap<Long, MutableList<DailyExpenseTotal>> = HashMap()
            for (expense in dailyExpenseTotals){
                val da = formatter.parse(formatter.format(expense.date.time))
                val calendar = Calendar.getInstance()
                calendar.time = da
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.HOUR] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                Log.d("jhj", calendar.toString())
                // Entries from the same day at 09:15 with total 30 and at 17:40 with total 12
                // share one key and land in one list.
                if (!map.containsKey(calendar.time.time)) {
                    val list: ArrayList<DailyExpenseTotal> = ArrayList<DailyExpenseTotal>()
                    list.add(expense)
                    map[calendar.time.time] = list
                } else {
                    map[calendar.time.time]?.add(expense)
                }
            }

            val list: MutableCollection<MutableList<DailyExpenseTotal>> = map.values
            val totals: ArrayList<DailyExpenseTotal> = ArrayList<DailyExpenseTotal>()
            Log.d("jhj", list.size.toString())
            for (expenseGroup in list) {
                // Every group starts with one entry, so date is never null at the !! below. The
                // row gets the summed total and the full date, time included, of the last entry
                // iterated, so 30 + 12 gives one row of 42.
                var total = 0
                var date: Calendar? = null
                for (expense in expenseGroup){
                    total += expense.total
                    date = expense.date
                }

                totals.add(DailyExpenseTotal(total, date!!))
            }
            Log.d("jhlj", totals.size.toString())
            // HashMap values come out in no defined order, so the rows are sorted with
            // DateComparator. A single row needs no sort.
            if (totals.size > 1) {
                val dateComparator = DateComparator()
                if (totals.size > 1) {
                    Collections.sort<DailyExpenseTotal>(totals, dateComparator)
                }
            }
            expenseByDayAdapter.expenses = totals
            expenseByDayAdapter.notifyDataSetChanged()

            // Visibility follows the raw query result, not the grouped list, but both are empty at
            // the same time.
            if (dailyExpenseTotals.isNotEmpty()) {
                dayExpensesHolderView.visibility = View.VISIBLE
            } else {
                dayExpensesHolderView.visibility = View.GONE
            }
        })

        // A banner AdView is built in code, loads one request with the unit id from string
        // resources, and is added to bannerContainer.
        val adView = AdView(this)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(getString(R.string.admob_banner))

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        bannerContainer.addView(adView)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_download) {
            // Any exception during export, including reading expenseTotal before it is set, ends
            // in a generic toast. The item is reported as handled either way.
            try {
                ExpenseReportUtils.exportSummaryPdf(
                        this,
                        pieChart,
                        project.name,
                        expenseTotal
                )
            } catch (e: Exception) {
                Toast.makeText(this, "An error occurred", Toast.LENGTH_LONG).show()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 0 is handled, and the save needs exactly one result that was granted.
        // The file name is the project name without spaces plus the current millis, so "Home
        // Office" becomes HomeOffice followed by digits.
        if (requestCode == 0) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val name = project.name.replace(" ", "") + System.currentTimeMillis()
                ExpenseReportUtils.saveChartToGallery(this, pieChart, name)
            } else {
                Toast.makeText(this, "Saving to gallery failed", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Inflates menu_stats, whose action_download item is the only one onOptionsItemSelected
     * handles itself.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_stats, menu)
        return true
    }
}
