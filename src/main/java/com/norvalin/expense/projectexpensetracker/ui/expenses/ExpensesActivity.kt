/*
 * Shows the expenses of one project, passed in through the intent, in a recycler view fed by an
 * observed query on the project id, and exports them as a PDF or a CSV sheet. Creating the
 * activity stores the category and expense view models in the companion object, where
 * UpdateExpenseActivity reads them, so this screen must be created first. PDF export checks the
 * storage permission from the menu. When it has to ask, request code 20 comes back through
 * onRequestPermissionsResult, which also handles the CSV sheet under code 0. Banner and
 * interstitial ads appear only while the is_subscribed preference is false.
 */
package com.norvalin.expense.projectexpensetracker.ui.expenses

import app.adapters.ExpenseAdapter
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import callbacks.ExpenseListObserver
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.norvalin.expense.projectexpensetracker.MainActivity
import com.norvalin.expense.projectexpensetracker.R
import com.norvalin.expense.projectexpensetracker.ui.stats.ProjectExStatsActivity
import app.export.ExpenseExports
import app.export.ExportUtils
import app.export.InterstitialShowCallback
import app.export.LineDividerDecoration
import app.export.OpenFileOnClickListener
import app.export.ExpenseReportUtils.getDateFormats
import app.export.ExpenseReportUtils.exportExpensesPdf
import app.export.ExpenseReportUtils.formatAmount
import androidx.core.app.ActivityCompat
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.opencsv.CSVWriter
import java.io.FileWriter
import java.io.IOException
import java.text.DateFormat
import java.util.GregorianCalendar
import kotlinx.coroutines.runBlocking
import app.textinput.CategoriesBackClickListener
import app.data.Expense
import app.data.Project
import preferences.AppPreferences
import app.billing.CategoryViewModel
import app.billing.ExpenseViewModel

class ExpensesActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var emptyList: Button
    /**
     * Parsed from the string extra project_id in onCreate; it stays null if that parse throws.
     */
    var projectId: Int? = null
    lateinit var project : Project
    /**
     * Read by both export paths and by the PDF menu check; as a lateinit, any read before it is
     * assigned throws.
     */
    lateinit var expenseList: List<Expense>
    lateinit var bannerContainer: LinearLayout

    /**
     * Handles the answers to storage permission requests. The message is set before each export
     * attempt, so an exception swallowed by an empty catch still ends in the toast at the bottom,
     * while a successful export returns before it.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        var message = ""

        when (requestCode) {
            // pdf export
            20 -> {
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    message = "Saving pdf failed.Try again"
                    try {
                        exportExpensesPdf(this, emptyList, project.name, expenseList, formatAmount(project.cost.toDouble()))
                        return
                    } catch (e: Exception) {
                    }
                } else {
                    message = "Saving pdf failed.Allow storage permissions."
                }
            }
            // csv export
            0 -> {
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    message = "Saving sheet failed.Try again"
                    try {
                        // For example, a project named "Site Work" becomes Site_Work followed by
                        // the current milliseconds; the path below appends '_', the milliseconds
                        // read a second time, and then .csv.
                        val fileName = project.name.replace(" ", "_") + System.currentTimeMillis()
                        if (ExportUtils.ensureExportDirectory(this)) {
                            // Android O and newer write under Documents/expenses/ on external
                            // storage, and older versions write under expenses/ at its root.
                            val directory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                Environment.getExternalStorageDirectory().absolutePath + "/Documents/expenses/"
                            } else {
                                Environment.getExternalStorageDirectory().absolutePath + "/expenses/"
                            }
                            val filePath = directory + fileName + '_' + System.currentTimeMillis() + ".csv"
                            try {
                                val writer = CSVWriter(FileWriter(filePath))
                                val rows = ArrayList<Array<out String?>>()
                                rows.add(arrayOf("Date", "Description", "Group", "Units", "Cost", "Total"))
                                // Running project total, summed as units times cost over every row
                                // in the stored integer amounts.
                                var total = 0
                                for (expense in expenseList) {
                                    val date = expense.date.time
                                    // The date format index is read again for every row. A null
                                    // preferences object or an index outside the getDateFormats
                                    // list throws and lands in the outer catch, which gives the
                                    // "Try again" toast.
                                    val formatIndex = AppPreferences.preferences?.getLong("format", 0L)!!
                                    val dateFormat: DateFormat = getDateFormats()[formatIndex.toInt()]
                                    dateFormat.timeZone = GregorianCalendar().timeZone
                                    // Example: 3 units at cost 50 add 150 here and also give 150
                                    // in that row's Total column.
                                    total += expense.units * expense.cost
                                    rows.add(
                                        arrayOf(
                                            dateFormat.format(date),
                                            expense.description,
                                            expense.category,
                                            expense.units.toString(),
                                            formatAmount(expense.cost.toDouble()),
                                            formatAmount((expense.units * expense.cost).toDouble())
                                        )
                                    )
                                }
                                // The closing row puts its label under Cost and the sum under
                                // Total, so both line up with the header's columns.
                                rows.add(arrayOf("", "", "", "", "Project Total", formatAmount(total.toDouble())))
                                writer.writeAll(rows)
                                writer.close()
                                // The snackbar stays until it is dismissed, and its Open action
                                // hands the written path to OpenFileOnClickListener.
                                Snackbar.make(emptyList, "Open to view sheet", Snackbar.LENGTH_INDEFINITE)
                                    .setAction("Open", OpenFileOnClickListener(filePath, this))
                                    .show()
                                return
                            } catch (e: IOException) {
                            }
                        }
                        // Reached when ensureExportDirectory returns false or the write throws an
                        // IOException; the return after it keeps the generic toast from showing as
                        // well.
                        Toast.makeText(
                            this,
                            "Failed to create directory. Ensure you have allowed file permissions",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    } catch (e: Exception) {
                    }
                } else {
                    message = "Saving sheet failed"
                }
            }
            else -> return
        }

        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Setup inside the try stops at the first exception, which is swallowed. A missing project_id
     * extra becomes the text "null" and fails toInt, which leaves the adapter, the observer and
     * the companion view models unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expenses)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.title = "Project expenses"
        toolbar.setNavigationOnClickListener {view-> onBackIconClick(view)}

        emptyList = findViewById(R.id.empty_list)
        emptyList.setOnClickListener(this)
        bannerContainer = findViewById(R.id.banner_container)
        try {
            projectId = intent.getStringExtra("project_id").toString().toInt()
            project = intent.getSerializableExtra("project") as Project
            findViewById<FloatingActionButton>(R.id.fab_add_expense).setOnClickListener(this)

            val id = projectId.toString()
            // Stores the current project id in shared preferences as a string.
            AppPreferences.preferences?.edit {putString("project_id", id) }

            val adapter = ExpenseAdapter(this)
            //update recycler view
            val list = findViewById<RecyclerView>(R.id.expense_recycler)
            list.adapter = adapter

            val dividerItemDecoration = LineDividerDecoration(this)
            list.addItemDecoration(dividerItemDecoration)
            categoryViewModel =
                ViewModelProvider(this).get(CategoryViewModel::class.java)
            expenseViewModel =
                ViewModelProvider(this).get(ExpenseViewModel::class.java)

            // Observed with this activity as lifecycle owner, so the observer gets the project's
            // expense list again whenever those stored rows change, and only while the screen is
            // active.
            expenseViewModel.repository.expenseDao.getByProject(projectId!!)
                .observe(this, ExpenseListObserver(adapter, this))
        } catch (e: Exception) {
        }

        // The banner is set up outside the try, so it still appears when project setup failed; a
        // missing is_subscribed key counts as not subscribed.
        val isSubscribed = AppPreferences.preferences?.getBoolean("is_subscribed", false)
        if (!isSubscribed!!) {
            val adView = AdView(this)
            adView.setAdSize(AdSize.BANNER)
            adView.setAdUnitId(getString(R.string.admob_banner))
            adView.loadAd(AdRequest.Builder().build())
            bannerContainer.addView(adView)
        }
    }

    /**
     * The interstitial is shown after the default back handling has already started; when
     * MainActivity.adManager is null, only a debug log is written.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val isSubscribed = AppPreferences.preferences?.getBoolean("is_subscribed", false)
        if(!isSubscribed!!){
            MainActivity.adManager?.run {
                fullScreenContentCallback = InterstitialShowCallback(this@ExpensesActivity)
                show(this@ExpensesActivity)
            } ?: Log.d("MainActivity", "Ad wasn't loaded.")
        }
    }
    /**
     * Toolbar navigation clicks go through the same path as the system back button, ads included.
     */
    fun onBackIconClick(view: View) {
        onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_expense, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_download_pdf -> {
                //download pdf report
                if (expenseList.isNotEmpty()) {
                    val permission =
                        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)

                    if (permission == PackageManager.PERMISSION_GRANTED) {
                        exportExpensesPdf(
                            this,
                            emptyList,
                            project.name,
                            expenseList,
                            formatAmount(project.cost.toDouble())
                        )
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // When the user has already declined once, a snackbar offers an enable
                        // action instead of asking again straight away.
                        Snackbar.make(
                            emptyList,
                            "Enable write permission to external storage",
                            Snackbar.LENGTH_INDEFINITE
                        ).setAction("enable", CategoriesBackClickListener(3, this)).show()
                    } else {
                        // Request code 20 is the one onRequestPermissionsResult treats as the PDF
                        // export.
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            20
                        )
                    }
                }

                true
            }

            R.id.action_stats -> {
                val showStats = Intent(this, ProjectExStatsActivity::class.java)
                // The project is read again from the intent rather than taken from the project
                // field.
                val project: Project = intent.getSerializableExtra("project") as Project
                showStats.putExtra("project_id", projectId)
                showStats.putExtra("project", project)
                startActivity(showStats)
                true
            }

            R.id.action_download -> {
                // runBlocking makes the menu handler wait on the calling thread until the suspend
                // export returns.
                runBlocking {
                    ExpenseExports.export(this@ExpensesActivity)
                }

                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Serves both the empty-list button and the add-expense button; the id is sent as a string,
     * the same form onCreate reads project_id in.
     */
    override fun onClick(v: View?) {
        val addExpenseIntent = Intent(this, AddExpenseActivity::class.java)
        addExpenseIntent.putExtra("project_id", projectId.toString())
        startActivity(addExpenseIntent)
    }

    companion object {
        // shared with UpdateExpenseActivity
        lateinit var expenseViewModel: ExpenseViewModel
        /**
         * Reading either property before ExpensesActivity.onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var categoryViewModel: CategoryViewModel
    }
}
